// Stand-in for Minecraft 1.20.1 EntityDataSerializers: the serializer kinds of synched entity values.
package net.minecraft.network.syncher;

import java.util.Optional;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.block.state.BlockState;

public class EntityDataSerializers {
    /** INT */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    /** FLOAT */
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};
    /** STRING */
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {};
    /** BOOLEAN */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    // Host-side kinds (plain names) for the vanilla values the stand-in keeps in synched data.
    public static final EntityDataSerializer<Pose> POSE = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<BlockState>> OPTIONAL_BLOCK_STATE = new EntityDataSerializer<>() {};
}
