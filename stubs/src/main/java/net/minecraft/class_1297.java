// Stand-in for Minecraft's entity class (intermediary name class_1297): only what this mod calls; not the game's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    class_1937 level;
    private double x, y, z;
    private float yaw;
    private boolean sneaking;

    protected class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 method_37908() {
        return level;
    }

    public MinecraftServer method_5682() {
        return level.method_8503();
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    /**
     * Only stores the coordinates; the game's method also moves the bounding box and updates the
     * cached block position.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
