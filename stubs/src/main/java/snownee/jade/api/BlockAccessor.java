// Stand-in for the Jade API's block accessor: only what this mod calls; not Jade's code.
package snownee.jade.api;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/** The block the player looks at. */
public class BlockAccessor {
    private final class_1937 level;
    private final class_2338 pos;
    private final class_2680 state;

    public BlockAccessor(class_1937 level, class_2338 pos) {
        this.level = level;
        this.pos = pos;
        this.state = level.method_8320(pos);
    }

    public class_1937 getLevel() {
        return level;
    }

    public class_2338 getPosition() {
        return pos;
    }

    public class_2680 getBlockState() {
        return state;
    }

    public class_2248 getBlock() {
        return state.method_26204();
    }
}
