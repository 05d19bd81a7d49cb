// Stand-in for the game's draw context: it keeps the lines of each tooltip it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_332 {
    public final List<List<class_2561>> tooltips = new ArrayList<>();

    public void method_51446(class_327 font, class_1799 stack, int x, int y) { tooltips.add(List.of(stack.method_7964())); }

    public void method_51437(class_327 font, List<class_2561> text, Optional<class_5632> data, int x, int y) { tooltips.add(text); }

    public void method_51434(class_327 font, List<class_2561> text, int x, int y) { tooltips.add(text); }
}
