// Stand-in for Minecraft 1.20.1 Axis: rotations about the positive X, Y and Z axes as JOML quaternions
package com.mojang.math;

import org.joml.Quaternionf;

public final class Axis {
    public static final Axis f_252529_ = new Axis(0);
    public static final Axis f_252436_ = new Axis(1);
    public static final Axis f_252403_ = new Axis(2);
    private final int axis;

    private Axis(int axis) {
        this.axis = axis;
    }

    public Quaternionf m_252977_(float degrees) {
        float radians = degrees * ((float) Math.PI / 180F);
        Quaternionf q = new Quaternionf();
        return axis == 0 ? q.rotationX(radians) : axis == 1 ? q.rotationY(radians) : q.rotationZ(radians);
    }
}
