// Stand-in for Minecraft 1.20.1 LightningBolt: strikes on its first tick (powers a lightning rod at the strike spot), hits entities nearby while it flashes.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LightningRodBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private int life = 2;
    private int flashes;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.flashes = this.f_19796_.m_188503_(3) + 1;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = this.m_9236_();
        if (this.life == 2) {
            if (level.f_46443_) {
                level.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 10000.0F, 0.8F + this.f_19796_.m_188501_() * 0.2F, false);
                level.m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.LIGHTNING_BOLT_IMPACT, SoundSource.WEATHER, 2.0F, 0.5F + this.f_19796_.m_188501_() * 0.2F, false);
            } else {
                // This stub only powers the rod. Vanilla also sets fire around the strike, strips
                // copper oxidation and sends a game event here, and its later flashes set fire
                // too.
                this.powerLightningRod();
            }
        }
        --this.life;
        if (this.life < 0) {
            if (this.flashes == 0) {
                this.m_146870_();
            } else if (this.life < -this.f_19796_.m_188503_(10)) {
                --this.flashes;
                this.life = 1;
            }
        }
        if (this.life >= 0 && level instanceof ServerLevel serverLevel) {
            AABB area = new AABB(this.m_20185_() - 3.0D, this.m_20186_() - 3.0D, this.m_20189_() - 3.0D,
                    this.m_20185_() + 3.0D, this.m_20186_() + 9.0D, this.m_20189_() + 3.0D);
            for (Entity entity : level.m_45933_(this, area)) {
                if (entity.m_6084_()) entity.m_8038_(serverLevel, this);
            }
        }
    }

    /** The block just below the bolt's position; a lightning rod there is struck. */
    private void powerLightningRod() {
        BlockPos pos = BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 1.0E-6D, this.m_20189_());
        BlockState state = this.m_9236_().m_8055_(pos);
        if (state.m_60734_() instanceof LightningRodBlock rod) {
            rod.m_153760_(state, this.m_9236_(), pos);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
