/*
 * Provides one sized hitbox of a ParagonEntity that stores no data of its own and forwards its
 * item, its damage and its identity checks to that parent.
 */
package com.zalratec.modularbosses.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.entity.PartEntity;

public class ParagonPart extends PartEntity<ParagonEntity> {
	public final String name;
	private final EntityDimensions size;

	public ParagonPart(ParagonEntity parent, String name, float width, float height) {
		super(parent);
		this.size = EntityDimensions.m_20395_(width, height);
		// The size field must be set first, since recomputing dimensions reads it back through the
		// size getter below.
		this.m_6210_();
		this.name = name;
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag pCompound) {
	}

	@Override
	protected void m_7380_(CompoundTag pCompound) {
	}

	@Override
	public boolean m_6087_() {
		return true;
	}

	@Nullable
	public ItemStack m_142340_() {
		return this.getParent().m_142340_();
	}

	@Override
	public boolean m_6469_(DamageSource pSource, float pAmount) {
		// Damage that this part does not ignore goes to the parent's hurt overload with this part,
		// so the parent knows which part was hit.
		return this.m_6673_(pSource) ? false : this.getParent().hurt(this, pSource, pAmount);
	}

	@Override
	public boolean m_7306_(Entity entity) {
		// Counts as the same entity as its parent.
		return this == entity || this.getParent() == entity;
	}

	@Override
	public EntityDimensions m_6972_(Pose pPose) {
		return this.size;
	}

	@Override
	public boolean m_142391_() {
		return false;
	}

}
