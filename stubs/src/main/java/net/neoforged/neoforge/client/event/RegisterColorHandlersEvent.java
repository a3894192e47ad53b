// Stand-in for NeoForge's colour handler registration events: only what this mod calls; not NeoForge's code.
package net.neoforged.neoforge.client.event;

import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus of a client run; handlers go into the client's colour tables. */
public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        private final Map<class_2248, class_322> colors;

        public Block(Map<class_2248, class_322> colors) {
            this.colors = colors;
        }

        public void register(class_322 color, class_2248... blocks) {
            for (class_2248 block : blocks) colors.put(block, color);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final Map<class_1792, class_326> colors;

        public Item(Map<class_1792, class_326> colors) {
            this.colors = colors;
        }

        /** A block given here stands for its item. */
        public void register(class_326 color, class_1935... items) {
            for (class_1935 item : items) colors.put(item.method_8389(), color);
        }
    }
}
