/*
 * Describes a mob model built from blocks as a tree of named parts, and poses it each frame from
 * state on ChargedCreeperEntity. Two static layer builders produce the same hierarchy with the
 * same names and pivots. The first uses plain cubes plus zero-thickness planes; the second uses
 * cubes grown or shrunk by a deformation and has no planes. The constructor walks the tree by
 * name, so it works with either layer. m_6973_ resets the parts, eases the head's rotation between
 * the entity's start and target values, and plays the walk and five keyframe animations driven by
 * entity state.
 */
package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.client.models.animations.ChargedCreeperAnimations;
import com.zenrivo.ftgu.server.entity.ChargedCreeperEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public class ChargedCreeperModel extends HierarchicalModel<ChargedCreeperEntity> {

	/**
	 * Root of the baked tree; returned by m_142109_ and used both for resetting every part and by
	 * the keyframe animations.
	 */
	private final ModelPart root;
	/**
	 * Each part is looked up once in the constructor; the animations act on the whole tree, while
	 * m_6973_ changes only head directly.
	 */
	private final ModelPart all2;
	private final ModelPart all;
	private final ModelPart body2;
	private final ModelPart body;
	private final ModelPart torso;
	private final ModelPart head2;
	private final ModelPart head;
	private final ModelPart creeperHead;
	private final ModelPart supportHead;
	private final ModelPart festiveHead;
	private final ModelPart rocketHead;
	private final ModelPart leftArm;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;
	private final ModelPart rightArm;

	public ChargedCreeperModel(ModelPart root) {
		super();
		this.root = root;
		// Each lookup follows the parent path from the layer builders: all2, all, body2, body,
		// then torso and head2 under body, the four face parts under head, and the limbs directly
		// under all. Renaming or reparenting a part in a layer without changing this chain breaks
		// construction.
		all2 = this.root.m_171324_("all2");
		all = all2.m_171324_("all");
		body2 = all.m_171324_("body2");
		body = body2.m_171324_("body");
		torso = body.m_171324_("torso");
		head2 = body.m_171324_("head2");
		head = head2.m_171324_("head");
		creeperHead = head.m_171324_("creeperHead");
		supportHead = head.m_171324_("supportHead");
		festiveHead = head.m_171324_("festiveHead");
		rocketHead = head.m_171324_("rocketHead");
		leftArm = all.m_171324_("leftArm");
		leftLeg = all.m_171324_("leftLeg");
		rightLeg = all.m_171324_("rightLeg");
		rightArm = all.m_171324_("rightArm");
	}

	@Override
	public void m_6973_(ChargedCreeperEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {

		// Resets every part to its layer pose before animating, so rotations and offsets from the
		// previous frame don't pile up with this frame's.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		float pi = (float) Math.PI;
		// Degrees-to-radians factor: 180 degrees times this gives pi.
		float degToRad = pi / 180f;

		// Ease the head from its start rotation to the target rotation over 20 ticks
		int timer = 40 - entity.getHeadTimer();
		float progress = Mth.m_14036_(timer / 20f, 0f, 1f);
		// progress reaches 1 after 20 steps, and the sine eases the turn so it starts fast and
		// slows at the end. Example: head timer 30 gives timer 10, progress 0.5 and eased about
		// 0.707, so the head sits about 71% of the way from start to target.
		float easedProgress = (float) Math.sin(progress * Math.PI * 0.5);
		head.f_104204_ = Mth.m_14179_(easedProgress, entity.getHeadRotationStart(), entity.getHeadRotation());
		// From a head timer of 20 or less, the head is set straight to the target rotation.
		if (timer >= 20)
			head.f_104204_ = entity.getHeadRotation();

		// The look yaw arrives in degrees and is added on top of the eased turn; a yaw of 90 adds
		// pi/2 radians.
		head.f_104204_ += headYaw * degToRad;



		// The walk is driven by limbSwing and limbSwingAmount rather than by time, with 10 and 8
		// passed as its scaling factors.
		this.m_267799_(ChargedCreeperAnimations.WALK, limbSwing, limbSwingAmount, 10.0F, 8.0F);
		// Each state animation plays against ageInTicks at normal speed, only while the entity's
		// matching animation state is running; they are applied after the walk, in this order.
		this.m_233385_(entity.spawnAnimationState, ChargedCreeperAnimations.SPAWN, ageInTicks, 1.0F);
		this.m_233385_(entity.explodeAttackAnimationState, ChargedCreeperAnimations.EXPLODE, ageInTicks, 1.0F);
		this.m_233385_(entity.festiveAttackAnimationState, ChargedCreeperAnimations.SHOOT_MINES, ageInTicks, 1.0F);
		this.m_233385_(entity.rocketAttackAnimationState, ChargedCreeperAnimations.SHOOT_ROCKET, ageInTicks, 1.0F);
		this.m_233385_(entity.supportAttackAnimationState, ChargedCreeperAnimations.CREATE_BUSHES, ageInTicks, 1.0F);

	}

	/**
	 * Builds the base mesh on a 112 by 112 texture. all2 sits at y 24 and all sits 12 above it, so
	 * the body and limbs hang from a pivot 12 units up; body2 and body add no offset of their own.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition all2 = partdefinition.m_171599_("all2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition all = all2.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		PartDefinition body2 = all.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition body = body2.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The 14 by 32 by 14 torso has its pivot 31 units above body, so its cube spans y -32 to 0
		// relative to body.
		body.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-7.0F, -1.0F, -7.0F, 14.0F, 32.0F, 14.0F), PartPose.m_171419_(0.0F, -31.0F, 0.0F));

		// head2 shares the torso's pivot at the top of the torso, so head rotations turn around
		// that point.
		PartDefinition head2 = body.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -31.0F, 0.0F));

		// The head is an 18 by 19 by 18 block standing on its pivot, plus a zero-height 18 by 18
		// plane at y -11 inside it that takes a U offset of -18.
		PartDefinition head = head2.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171481_(-9.0F, -19.0F, -9.0F, 18.0F, 19.0F, 18.0F)
				.m_171514_(-18, 83).m_171481_(-9.0F, -11.0F, -9.0F, 18.0F, 0.0F, 18.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The four face parts sit 6 above the head pivot, one on each side of the 18-wide head:
		// creeperHead at z -9, supportHead at z +9, festiveHead at x +9 and rocketHead at x -9.
		// Each is an 8 by 8 panel, 3 thick, extending outward.
		head.m_171599_("creeperHead", CubeListBuilder.m_171558_().m_171514_(56, 23).m_171481_(-4.0F, -4.0F, -3.0F, 8.0F, 8.0F, 3.0F), PartPose.m_171419_(0.0F, -6.0F, -9.0F));

		head.m_171599_("supportHead", CubeListBuilder.m_171558_().m_171514_(56, 34).m_171481_(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 3.0F), PartPose.m_171419_(0.0F, -6.0F, 9.0F));

		head.m_171599_("festiveHead", CubeListBuilder.m_171558_().m_171514_(78, 23).m_171481_(0.0F, -4.0F, -4.0F, 3.0F, 8.0F, 8.0F), PartPose.m_171419_(9.0F, -6.0F, 0.0F));

		head.m_171599_("rocketHead", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171481_(-3.0F, -4.0F, -4.0F, 3.0F, 8.0F, 8.0F), PartPose.m_171419_(-9.0F, -6.0F, 0.0F));

		// Each limb is three shapes sharing one pivot: an 8 by 15 by 8 column, a 12 by 3 by 12
		// slab starting 0.1 inside its base, and a flat 16 by 16 plane under the slab. Pivots sit
		// 7 out in x, with the arms at z -8 and the legs at z +8.
		all.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-2.0F, -2.0F, -5.0F, 8.0F, 15.0F, 8.0F)
				.m_171514_(60, 71).m_171481_(-4.0F, 12.9F, -7.0F, 12.0F, 3.0F, 12.0F)
				.m_171514_(20, 86).m_171481_(-6.0F, 15.9F, -9.0F, 16.0F, 0.0F, 16.0F), PartPose.m_171419_(7.0F, -4.0F, -8.0F));

		all.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-2.0F, -2.0F, -3.0F, 8.0F, 15.0F, 8.0F)
				.m_171514_(60, 71).m_171481_(-4.0F, 12.9F, -5.0F, 12.0F, 3.0F, 12.0F)
				.m_171514_(20, 86).m_171481_(-6.0F, 15.9F, -7.0F, 16.0F, 0.0F, 16.0F), PartPose.m_171419_(7.0F, -4.0F, 8.0F));

		// Right-side limbs shift each cube 4 units toward negative x and turn mirroring on before
		// every cube, switching it off after each one.
		all.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171481_(-6.0F, -2.0F, -3.0F, 8.0F, 15.0F, 8.0F).m_171555_(false)
				.m_171514_(60, 71).m_171480_().m_171481_(-8.0F, 12.9F, -5.0F, 12.0F, 3.0F, 12.0F).m_171555_(false)
				.m_171514_(20, 86).m_171480_().m_171481_(-10.0F, 15.9F, -7.0F, 16.0F, 0.0F, 16.0F).m_171555_(false), PartPose.m_171419_(-7.0F, -4.0F, 8.0F));

		all.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171481_(-6.0F, -2.0F, -5.0F, 8.0F, 15.0F, 8.0F).m_171555_(false)
				.m_171514_(60, 71).m_171480_().m_171481_(-8.0F, 12.9F, -7.0F, 12.0F, 3.0F, 12.0F).m_171555_(false)
				.m_171514_(20, 86).m_171480_().m_171481_(-10.0F, 15.9F, -9.0F, 16.0F, 0.0F, 16.0F).m_171555_(false), PartPose.m_171419_(-7.0F, -4.0F, -8.0F));

		// All UV offsets above index into this 112 by 112 texture; changing the size without
		// moving them misaligns every part.
		return LayerDefinition.m_171565_(meshdefinition, 112, 112);
	}

	/**
	 * Builds a second mesh with the same part names and pivots, so the same constructor can bind
	 * it. The outer shapes grow by 1 with CubeDeformation(1.0), the limb columns shrink by 1 with
	 * -1.0, and the zero-thickness planes are left out.
	 */
	public static LayerDefinition createChargeBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition all2 = partdefinition.m_171599_("all2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		PartDefinition all = all2.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		PartDefinition body2 = all.m_171599_("body2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition body = body2.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Torso, head and face panels reuse the base UVs with a deformation of 1, so each becomes
		// a shell one unit larger on every side than its base counterpart.
		body.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -1.0F, -7.0F, 14.0F, 32.0F, 14.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, -31.0F, 0.0F));

		PartDefinition head2 = body.m_171599_("head2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -31.0F, 0.0F));

		PartDefinition head = head2.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 46).m_171488_(-9.0F, -19.0F, -9.0F, 18.0F, 19.0F, 18.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		head.m_171599_("creeperHead", CubeListBuilder.m_171558_().m_171514_(56, 23).m_171488_(-4.0F, -4.0F, -3.0F, 8.0F, 8.0F, 3.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, -6.0F, -9.0F));

		head.m_171599_("supportHead", CubeListBuilder.m_171558_().m_171514_(56, 34).m_171488_(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 3.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, -6.0F, 9.0F));

		head.m_171599_("festiveHead", CubeListBuilder.m_171558_().m_171514_(78, 23).m_171488_(0.0F, -4.0F, -4.0F, 3.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(9.0F, -6.0F, 0.0F));

		head.m_171599_("rocketHead", CubeListBuilder.m_171558_().m_171514_(78, 39).m_171488_(-3.0F, -4.0F, -4.0F, 3.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(-9.0F, -6.0F, 0.0F));

		// Limb columns shrink by 1 while their slabs grow by 1; both keep the same UVs and pivots
		// as the base limbs.
		all.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.0F, -2.0F, -5.0F, 8.0F, 15.0F, 8.0F, new CubeDeformation(-1.0F)).m_171514_(60, 71).m_171488_(-4.0F, 12.9F, -7.0F, 12.0F, 3.0F, 12.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(7.0F, -4.0F, -8.0F));

		all.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-2.0F, -2.0F, -3.0F, 8.0F, 15.0F, 8.0F, new CubeDeformation(-1.0F)).m_171514_(60, 71).m_171488_(-4.0F, 12.9F, -5.0F, 12.0F, 3.0F, 12.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(7.0F, -4.0F, 8.0F));

		all.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-6.0F, -2.0F, -3.0F, 8.0F, 15.0F, 8.0F, new CubeDeformation(-1.0F)).m_171555_(false).m_171514_(60, 71).m_171480_().m_171488_(-8.0F, 12.9F, -5.0F, 12.0F, 3.0F, 12.0F, new CubeDeformation(1.0F)).m_171555_(false), PartPose.m_171419_(-7.0F, -4.0F, 8.0F));

		all.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-6.0F, -2.0F, -5.0F, 8.0F, 15.0F, 8.0F, new CubeDeformation(-1.0F)).m_171555_(false).m_171514_(60, 71).m_171480_().m_171488_(-8.0F, 12.9F, -7.0F, 12.0F, 3.0F, 12.0F, new CubeDeformation(1.0F)).m_171555_(false), PartPose.m_171419_(-7.0F, -4.0F, -8.0F));

		// Uses the same 112 by 112 size as createBodyLayer, so the shared UV offsets point at the
		// same regions of whichever texture is drawn with it.
		return LayerDefinition.m_171565_(meshdefinition, 112, 112);
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
