/*
 * Builds and animates a creeper model as a tree of named parts. createModel lays out the parts and
 * their boxes in a mesh, the constructor looks the same parts up again by name, and m_6973_ poses
 * them on each call. The tree hangs body, which carries leaves and head, and the four limbs from a
 * single all part. Everything except the head angles is driven through CreeperAccessor, so the
 * walk, explode and noticed poses depend on the entity implementing it. The charged flag picks an
 * inflated variant that uses the same names, so one constructor serves both layers.
 */
package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.FromTheGroundUp;
import com.zenrivo.ftgu.client.models.animations.CreeperReanimations;
import com.zenrivo.ftgu.server.entity.ExplodeAnimationState;
import com.zenrivo.ftgu.server.entity.accessor.CreeperAccessor;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.monster.Creeper;

public class CreeperRemodel extends HierarchicalModel<Creeper> {
	/**
	 * The part passed to the constructor, also returned by m_142109_; every other field is reached
	 * from it by name.
	 */
	private final ModelPart root;
	private final ModelPart all;
	private final ModelPart body;
	private final ModelPart leaves;
	private final ModelPart head;
	private final ModelPart leftArm;
	private final ModelPart rightArm;
	private final ModelPart rightleg;
	private final ModelPart leftleg;


	public CreeperRemodel(ModelPart pRoot) {
		this.root = pRoot;
		// These names and this nesting must match createModel: leaves and head sit under body,
		// while both arms and both legs sit directly under all.
		this.all = pRoot.m_171324_("all");
		this.body = this.all.m_171324_("body");
		this.leaves = this.body.m_171324_("leaves");
		this.head = this.body.m_171324_("head");
		this.leftArm = this.all.m_171324_("leftArm");
		this.rightArm = this.all.m_171324_("rightArm");
		this.rightleg = this.all.m_171324_("rightleg");
		this.leftleg = this.all.m_171324_("leftleg");
	}

	@Override
	public void m_6973_(Creeper entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
		// m_233569_ runs on every part under the root before this method writes any angle or
		// animation, so all the writes below come after it.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		float pi = (float) Math.PI;
		// Head inputs arrive in degrees. For example, a headYaw of 90 times pi/180 (about 0.01745)
		// stores about 1.571 in f_104204_.
		float degToRad = pi / 180F;

		this.head.f_104203_ = headPitch * degToRad;
		this.head.f_104204_ = headYaw * degToRad;

		// If the entity does not implement CreeperAccessor, only the head angles above apply, and
		// no walk, run, explode or noticed animation runs.
		if (entity instanceof CreeperAccessor accessor) {
			// RUN is chosen only when limbSwingAmount is strictly above 0.7 and the common config
			// allows sprinting. A value of 0.8 with the option off still gets WALK, and a value of
			// exactly 0.7 gets WALK.
			if(limbSwingAmount > 0.7F && FromTheGroundUp.COMMON_CONFIG.canCreepersSprint.get()) this.m_267799_(CreeperReanimations.RUN, limbSwing, limbSwingAmount, 3.5F, 8.0F);
			else this.m_267799_(CreeperReanimations.WALK, limbSwing, limbSwingAmount, 3.5F, 8.0F);
			// The explode state is updated and applied only while getSwell is positive. At zero it
			// is left untouched for this call.
			if (accessor.getSwell() > 0) {
				ExplodeAnimationState state = accessor.getExplodeAnimationState();
				// ageInTicks minus the whole tick count gives the fraction into the current tick,
				// clamped to 0..1. With ageInTicks 105.4 and f_19797_ 105 the fraction is 0.4,
				// while 104.9 gives -0.1, which is raised to 0.
				float partial = ageInTicks - entity.f_19797_;
				if (partial < 0) {
					partial = 0;
				}
				if (partial > 1) {
					partial = 1;
				}
				state.setFromSwell(accessor.getSwell(), partial);
				this.m_233385_(state, CreeperReanimations.EXPLODE, ageInTicks, 1F);
			}

			// NOTICED is applied on every call for accessor creepers, after the locomotion and
			// explode animations.
			this.m_233385_(accessor.getNoticedAnimationState(), CreeperReanimations.NOTICED, ageInTicks, 1F);
		}
	}

	public ModelPart m_142109_() {
		return this.root;
	}

	public static LayerDefinition getLayerDefinition() {
		// Builds the plain variant, with zero inflation and the extra flat limb boxes.
		return createModel(false);
	}

	public static LayerDefinition getChargedLayerDefinition() {
		// Builds the inflated variant, using the same part names and positions as the plain one.
		return createModel(true);
	}

	public static LayerDefinition createModel(boolean charged) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Charged boxes grow by 1.5 and plain ones by 0. The plain leaves also get a second box
		// whose deformation comes from this zero value through m_171469_(0.5F).
		CubeDeformation cubeDeformation = new CubeDeformation(charged ? 1.5F : 0);

		// The charged branch keeps one box per part at the same coordinates. It leaves out the
		// flat 13 by 0 by 13 limb boxes and the second leaves box that the plain branch adds.
		if (charged) {
			PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
			PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

			body.m_171599_("leaves", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 18.0F, 10.0F, cubeDeformation), PartPose.m_171419_(0.0F, -9.0F, 0.0F));
			body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 20).m_171488_(-4.0F, -4.0F, -5.0F, 8.0F, 8.0F, 8.0F, cubeDeformation), PartPose.m_171419_(0.0F, -11.0F, -5.0F));

			all.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-2.0F, -1.0F, -4.0F, 6.0F, 10.0F, 6.0F, cubeDeformation), PartPose.m_171419_(6.0F, -9.0F, -5.0F));
			// Right-side limbs wrap their box in m_171480_ and m_171555_(false) and use the x
			// range -4 to 2 instead of -2 to 4, from the same texture origin (40,0) as the left.
			all.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-4.0F, -1.0F, -4.0F, 6.0F, 10.0F, 6.0F, cubeDeformation).m_171555_(false), PartPose.m_171419_(-6.0F, -9.0F, -5.0F));
			all.m_171599_("rightleg", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171480_().m_171488_(-4.0F, -1.0F, -2.0F, 6.0F, 10.0F, 6.0F, cubeDeformation).m_171555_(false), PartPose.m_171419_(-6.0F, -9.0F, 5.0F));
			all.m_171599_("leftleg", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171488_(-2.0F, -1.0F, -2.0F, 6.0F, 10.0F, 6.0F, cubeDeformation), PartPose.m_171419_(6.0F, -9.0F, 5.0F));
		} else {
			PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
			PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));
			body.m_171599_("leaves", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 18.0F, 10.0F, cubeDeformation.m_171469_(0.5F)).m_171514_(0, 0).m_171488_(-5.0F, -9.0F, -5.0F, 10.0F, 18.0F, 10.0F, cubeDeformation), PartPose.m_171419_(0.0F, -9.0F, 0.0F));
			body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 20).m_171488_(-4.0F, -4.0F, -5.0F, 8.0F, 8.0F, 8.0F, cubeDeformation), PartPose.m_171419_(0.0F, -11.0F, -5.0F));

			// Each plain limb also carries a flat 13 by 0 by 13 box from texture (27,37) at y 8.8.
			// That places it just above the bottom of the 10-tall limb box, which spans y -1 to 9.
			all.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(27, 37).m_171488_(-5.0F, 8.8F, -8.0F, 13.0F, 0.0F, 13.0F, cubeDeformation).m_171514_(40, 0).m_171488_(-2.0F, -1.0F, -4.0F, 6.0F, 10.0F, 6.0F, cubeDeformation), PartPose.m_171419_(6.0F, -9.0F, -5.0F));
			all.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(27, 37).m_171480_().m_171488_(-8.0F, 8.8F, -8.0F, 13.0F, 0.0F, 13.0F, cubeDeformation).m_171555_(false).m_171514_(40, 0).m_171480_().m_171488_(-4.0F, -1.0F, -4.0F, 6.0F, 10.0F, 6.0F, cubeDeformation).m_171555_(false), PartPose.m_171419_(-6.0F, -9.0F, -5.0F));
			all.m_171599_("rightleg", CubeListBuilder.m_171558_().m_171514_(27, 37).m_171480_().m_171488_(-8.0F, 8.8F, -6.0F, 13.0F, 0.0F, 13.0F, cubeDeformation).m_171555_(false).m_171514_(40, 0).m_171480_().m_171488_(-4.0F, -1.0F, -2.0F, 6.0F, 10.0F, 6.0F, cubeDeformation).m_171555_(false), PartPose.m_171419_(-6.0F, -9.0F, 5.0F));
			all.m_171599_("leftleg", CubeListBuilder.m_171558_().m_171514_(27, 37).m_171488_(-5.0F, 8.8F, -6.0F, 13.0F, 0.0F, 13.0F, cubeDeformation).m_171514_(40, 0).m_171488_(-2.0F, -1.0F, -2.0F, 6.0F, 10.0F, 6.0F, cubeDeformation), PartPose.m_171419_(6.0F, -9.0F, 5.0F));
		}
		// Both variants are laid out against an 80 by 64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 80, 64);
	}
}
