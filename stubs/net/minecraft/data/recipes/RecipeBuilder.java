// Stand-in for Minecraft's RecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStackTemplate;

public abstract class RecipeBuilder {
    protected final JsonObject json = new JsonObject();
    private final JsonObject criteria = new JsonObject();
    private final ItemStackTemplate result;

    protected RecipeBuilder(String type, RecipeCategory category, ItemStackTemplate result) {
        this.result = result;
        json.addProperty("type", type);
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
    }

    public RecipeBuilder unlockedBy(String name, JsonObject criterion) {
        criteria.add(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) { save(output, id().toString()); }

    /**
     * No check for empty criteria here; the game's builders reject a recipe without any.
     */
    public void save(RecipeOutput output, String id) {
        JsonObject components = new JsonObject();
        result.patch().components.forEach((type, value) -> components.add(type.id.toString(), encode(type, value)));
        json.add("result", PackOutput.json("id", id().toString(), "components", components));
        json.add("criteria", criteria);
        output.accept(Identifier.parse(id), json);
    }

    private Identifier id() { return BuiltInRegistries.ITEM.getKey(result.item().asItem()); }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(DataComponentType<T> type, Object value) { return type.codec.encode((T) value); }
}
