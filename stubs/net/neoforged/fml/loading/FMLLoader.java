// Stand-in for FML's loader and the game's start: Mixin, mod discovery, construction, events, server start, data runs.
package net.neoforged.fml.loading;

import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class FMLLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    /** Errors the Mixin transformer threw, which the JVM would otherwise swallow. */
    public static final List<Throwable> MIXIN_ERRORS = new CopyOnWriteArrayList<>();
    public static final List<ItemStack> FOOD_AND_DRINKS = new ArrayList<>();
    private static IEventBus modBus;
    private static List<DataMapType<?, ?>> dataMaps;

    private static ClassLoader loader() { return Thread.currentThread().getContextClassLoader(); }

    private static List<String> tomlValues(String key) throws Exception {
        try (InputStream in = loader().getResourceAsStream(MODS_TOML)) {
            return Pattern.compile(key + "\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes())).results().map(found -> found.group(1)).toList();
        }
    }

    /** Applies the mixin configs the mods name to every class loaded from now on. */
    public static synchronized void bootMixins() throws Exception {
        if (FMLMixinService.transformerFactory != null) return;
        MixinBootstrap.init();
        IMixinTransformer transformer = FMLMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        for (String config : tomlValues("config")) Mixins.addConfiguration(config);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (classLoader == null || redefined != null) return null;
                try {
                    byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    return transformed == bytes ? null : transformed;
                } catch (Throwable e) {
                    MIXIN_ERRORS.add(e);
                    return null;
                }
            }
        });
    }

    /** Loads the mod as the physical client on the given game directory, then starts its integrated server. */
    public static ModContainer load(Path gameDir) throws Exception {
        ModContainer container = loadMod(gameDir);
        for (DataMapType<?, ?> type : dataMaps) loadDataMap(type);
        return container;
    }

    private static ModContainer loadMod(Path gameDir) throws Exception {
        bootMixins();
        modBus = BusBuilder.builder().build();
        Path root = Path.of(loader().getResource(MODS_TOML).toURI()).getParent().getParent();
        ModContainer container = new ModContainer(tomlValues("modId").getFirst(), gameDir);
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null) classes.add(node);
            }
        }
        // Mod's dist list is not read, so each @Mod class is built; FML skips those not meant for
        // the running dist.
        for (ClassNode node : annotated(classes, "Lnet/neoforged/fml/common/Mod;")) {
            Constructor<?> constructor = Class.forName(node.name.replace('/', '.'), true, loader()).getConstructors()[0];
            // Every parameter that is not the bus or container gets Dist.CLIENT whatever its type,
            // where FML rejects unsupported parameter types.
            constructor.newInstance(Stream.of(constructor.getParameterTypes())
                    .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT).toArray());
        }
        // Neither dist nor modid is read, so every subscriber is registered; FML filters on both.
        for (ClassNode node : annotated(classes, "Lnet/neoforged/fml/common/EventBusSubscriber;")) {
            for (Method method : Class.forName(node.name.replace('/', '.'), true, loader()).getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) subscribe(method);
            }
        }
        MethodHandles.lookup().ensureInitialized(Items.class);
        // Only these three registries get a RegisterEvent, where NeoForge fires one for each
        // registry.
        for (var registry : List.of(Registries.DATA_COMPONENT_TYPE, Registries.ITEM, NeoForgeRegistries.ATTACHMENT_TYPES))
            modBus.post(new RegisterEvent(registry));
        dataMaps = modBus.post(new RegisterDataMapTypesEvent()).types;
        modBus.post(new ModifyDefaultComponentsEvent());
        // The food tab starts with just these five stacks, unlike Minecraft's full tab.
        Stream.of(Items.APPLE, Items.GOLDEN_APPLE, Items.SPIDER_EYE, Items.POTION, Items.MILK_BUCKET).map(Item::getDefaultInstance).forEach(FOOD_AND_DRINKS::add);
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FOOD_AND_DRINKS, FOOD_AND_DRINKS));
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
        return container;
    }

    private static List<ClassNode> annotated(List<ClassNode> classes, String annotation) {
        return classes.stream().filter(node -> node.visibleAnnotations.stream().anyMatch(found -> found.desc.equals(annotation))).toList();
    }

    @SuppressWarnings("unchecked")
    private static void subscribe(Method method) {
        method.setAccessible(true);
        Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
        (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Server start: reads a data map from the resources and attaches its values to the registry's entries. */
    private static <R, T> void loadDataMap(DataMapType<R, T> type) throws Exception {
        // Reads one classpath file's values object only, with no pack merging, replace flag,
        // removals or tag keys as NeoForge's loader handles.
        Registry<R> registry = Registry.of(type.registryKey);
        try (InputStream in = loader().getResourceAsStream(type.path())) {
            JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("values").asMap()
                    .forEach((id, value) -> type.values.put(registry.getValue(Identifier.parse(id)), type.codec.decode(value)));
        }
    }

    /** A data run: loads the mod, gathers the client's data providers and runs each into the output folder. */
    public static void runData(Path gameDir, Path output) throws Exception {
        loadMod(gameDir);
        // Only client providers are gathered, and each runs in turn on this thread rather than as
        // a future.
        modBus.post(new GatherDataEvent.Client(new PackOutput(output))).providers.forEach(DataProvider::run);
    }
}
