/*
 * Writes the en_us language file: config screen titles, a name and tooltip for each config option,
 * and display names for the four mod items. It also adds potion-style names that the clean water
 * bottle can show. Config keys are built from each option's spec path, so they follow
 * ThirstExhaustionConfig instead of being spelled out here.
 */
package com.bribelor.thirstexhaustion.data;

import com.bribelor.thirstexhaustion.ThirstExhaustionConfig;
import com.bribelor.thirstexhaustion.item.ModItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class ModLanguageProvider extends LanguageProvider {

    public ModLanguageProvider(PackOutput output) {
        super(output, "thirstexhaustion", "en_us");
    }

    @Override
    protected void addTranslations() {
        // These three keys title the config screen and the section for the common config file,
        // whose file name is embedded in two of the keys.
        add("thirstexhaustion.configuration.title", "Thirst Exhaustion Configs");
        add("thirstexhaustion.configuration.section.thirstexhaustion.common.toml", "Thirst Exhaustion Configs");
        add("thirstexhaustion.configuration.section.thirstexhaustion.common.toml.title", "Thirst Exhaustion Configs");

        // Each call writes two entries. Java picks the IntValue or DoubleValue overload from the
        // option's declared type, and both produce the same key shape.
        addConfiguration(ThirstExhaustionConfig.CONFIG.THIRST_LEVEL_MAX, "Thirst Max Level", "Maximum thirst value for the player");
        addConfiguration(ThirstExhaustionConfig.CONFIG.THIRST_LEVEL_MIN, "Thirst Min Level", "Minimum thirst value for the player");
        addConfiguration(ThirstExhaustionConfig.CONFIG.EXHAUSTION_MAX_LEVEL, "Exhaustion Max Level", "Maximum exhaustion value for the player");
        addConfiguration(ThirstExhaustionConfig.CONFIG.EXHAUSTION_MIN_LEVEL_NORMAL, "Exhaustion Min Level - Normal & Peaceful", "Minimum exhaustion value for the player in peaceful and normal mode");
        addConfiguration(ThirstExhaustionConfig.CONFIG.EXHAUSTION_MIN_LEVEL_HARDCORE, "Exhaustion Min Level - Hardcore", "Minimum exhaustion value for the player in hardcore mode");
        addConfiguration(ThirstExhaustionConfig.CONFIG.CLEAN, "Clean Water Hunger Chance", "Hunger chance effect in percent from clean water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.DIRTY, "Dirty Water Hunger Chance", "Hunger chance effect in percent from dirty water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.RIVER, "River Water Hunger Chance", "Hunger chance effect in percent from river water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.OCEAN, "Ocean Water Hunger Chance", "Hunger chance effect in percent from ocean water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.FLOWING_WATER, "Flowing Water Hunger Chance", "Hunger chance effect in percent from flowing water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.STILL_WATER, "Still Water Hunger Chance", "Hunger chance effect in percent from still water");
        addConfiguration(ThirstExhaustionConfig.CONFIG.WATERSKIN_DURABILITY, "Waterskin Durability", "Waterskin durability");
        addConfiguration(ThirstExhaustionConfig.CONFIG.WATERSKIN_USE_COOLDOWN, "Waterskin Use Cooldown", "Waterskin use cooldown");
        addConfiguration(ThirstExhaustionConfig.CONFIG.WATERSKIN_MAX_LEVEL, "Waterskin Max Level", "Waterskin maximum contained thirst level");

        addItem(ModItems.WATER_BOWL, "Water Bowl");
        addItem(ModItems.CLEAN_WATER_BOWL, "Clean Water Bowl");

        addItem(ModItems.CLEAN_WATER_BOTTLE, "Clean Water Bottle");
        // Beyond its item name, the bottle also needs one name per potion it may carry, added by
        // the helper below.
        addCleanWaterBottleTranslations();

        addItem(ModItems.WATERSKIN, "Waterskin");
    }

    /**
     * These keys follow the item.<namespace>.<item>.effect.<potion> form used for potion-style
     * item names. They give the bottle its own names for the empty, water, awkward, mundane and
     * thick potions.
     */
    private void addCleanWaterBottleTranslations() {
        add("item.thirstexhaustion.clean_water_bottle.effect.empty", "Uncraftable Clean Water Bottle");
        add("item.thirstexhaustion.clean_water_bottle.effect.water", "Clean Water Bottle");
        add("item.thirstexhaustion.clean_water_bottle.effect.awkward", "Awkward Bottle");
        add("item.thirstexhaustion.clean_water_bottle.effect.mundane", "Mundane Bottle");
        add("item.thirstexhaustion.clean_water_bottle.effect.thick", "Thick Bottle");
    }

    /**
     * Only the first element of the option's path forms the key. For example, a path starting with
     * "x" yields thirstexhaustion.configuration.x and thirstexhaustion.configuration.x.tooltip.
     */
    public void addConfiguration(ModConfigSpec.IntValue configSpec, String name, String tooltip){
        add("thirstexhaustion.configuration."+ configSpec.getPath().getFirst(), name);
        add("thirstexhaustion.configuration."+ configSpec.getPath().getFirst() + ".tooltip", tooltip);
    }

    /**
     * Produces the same keys as the IntValue overload, for options declared as doubles.
     */
    public void addConfiguration(ModConfigSpec.DoubleValue configSpec, String name, String tooltip){
        add("thirstexhaustion.configuration."+ configSpec.getPath().getFirst(), name);
        add("thirstexhaustion.configuration."+ configSpec.getPath().getFirst() + ".tooltip", tooltip);
    }

}
