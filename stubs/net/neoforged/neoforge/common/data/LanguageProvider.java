// Stand-in for NeoForge's LanguageProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String path;
    private final JsonObject translations = new JsonObject();

    protected LanguageProvider(PackOutput output, String modId, String locale) {
        this.output = output;
        path = "assets/" + modId + "/lang/" + locale + ".json";
    }

    protected abstract void addTranslations();

    /**
     * Writes at once and returns nothing, while NeoForge's run returns a future over cached
     * output.
     */
    public void run() {
        addTranslations();
        output.writeJson(path, translations);
    }

    public void add(String key, String value) {
        if (translations.has(key)) throw new IllegalStateException("Duplicate translation key " + key);
        translations.addProperty(key, value);
    }

    public void addItem(Supplier<? extends Item> item, String name) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item.get());
        add("item." + id.namespace() + "." + id.path(), name);
    }
}
