// Stand-in for Minecraft 1.20.1 EntityAnchorArgument: the feet/eyes anchor of an entity (as in /tp ... facing).
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
    public enum Anchor {
        FEET, EYES;

        /** apply: the entity's position at this anchor */
        public Vec3 m_90377_(Entity entity) {
            return this == EYES ? new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_()) : entity.m_20182_();
        }
    }
}
