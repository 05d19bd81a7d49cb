// Stand-in for the game's key binding: its bound key and category.
package net.minecraft;

public class class_304 {
    private final class_3675.class_306 field_1655;
    private final String category;

    public class_304(String translationKey, int code, String category) {
        this.field_1655 = new class_3675.class_306(class_3675.class_307.field_1668, code);
        this.category = category;
    }

    public String method_1423() { return category; }
}
