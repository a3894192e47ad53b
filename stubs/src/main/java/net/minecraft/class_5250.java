// Stand-in for Minecraft's mutable text component (intermediary name class_5250): only what this mod calls; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(class_7417 content) {
        this.content = content;
    }

    /** Applies a formatting to this text and returns it. */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    @Override
    public String getString() {
        return content.string();
    }

    @Override
    public List<class_124> formatting() {
        return formatting;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && content.equals(other.content) && formatting.equals(other.formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, formatting);
    }

    @Override
    public String toString() {
        return content + (formatting.isEmpty() ? "" : formatting.toString());
    }

    /** Literal content: the text itself. */
    record Literal(String string) implements class_7417 {
    }
}
