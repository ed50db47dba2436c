/*
 * Builds two enderman part trees, a normal one and a shattered one, with identical part names, so
 * the single constructor and m_6973_ work with either. The constructor fetches every named part
 * from the root passed in. On each call, m_6973_ first runs m_233569_ on all parts, then sets the
 * head angles and the two mouth flags. Through EnderManAccessor it then plays the idle, creepy
 * idle, scream and teleport states, plus walk or run, from whichever animation set matches
 * isShattered. When m_32530_ returns non-null, both arms are then pinned to a fixed angle after
 * all animations. getLeftArm and getBody hand out the live parts.
 */
package com.zenrivo.ftgu.client.models;

import com.zenrivo.ftgu.client.models.animations.EndermanReanimations;
import com.zenrivo.ftgu.client.models.animations.ShatteredEndermanAnimations;
import com.zenrivo.ftgu.server.entity.accessor.EnderManAccessor;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanRemodel extends HierarchicalModel<EnderMan> {

    /**
     * Fields mirror the tree. head holds mouth, mouthScreaming and headCube, and upperBody holds
     * upperBodyCube. body holds head, upperBody, lowerBody and both arms. The legs hang directly
     * from all, so a pose on body is not carried to them.
     */
    private final ModelPart root;
    private final ModelPart all;

    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart mouth;
    private final ModelPart mouthScreaming;
    private final ModelPart headCube;
    private final ModelPart upperBody;
    private final ModelPart upperBodyCube;
    private final ModelPart lowerBody;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;


    public EndermanRemodel(ModelPart root) {
        this.root = root;
        // Both getLayerDefinition and getShatteredLayerDefinition create every name looked up
        // here, so a root built from either tree satisfies these lookups.
        this.all = root.m_171324_("all");

        this.body = this.all.m_171324_("body");

        this.head = this.body.m_171324_("head");
        this.mouth = this.head.m_171324_("mouth");
        this.mouthScreaming = this.head.m_171324_("mouthScreaming");
        this.headCube = this.head.m_171324_("headCube");

        this.upperBody = this.body.m_171324_("upperBody");
        this.upperBodyCube = this.upperBody.m_171324_("upperBodyCube");
        this.lowerBody = this.body.m_171324_("lowerBody");

        this.rightArm = this.body.m_171324_("rightArm");
        this.leftArm = this.body.m_171324_("leftArm");

        this.leftLeg = this.all.m_171324_("leftLeg");
        this.rightLeg = this.all.m_171324_("rightLeg");
    }

    public static LayerDefinition getLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // all sits 24 down from the root and body 29 up from all, which puts body's origin at -5
        // relative to the root. The legs start 28 up from all and are 28 long, so they reach down
        // to all's origin.
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, -29.0F, 0F));

        // The head's own box is 4 by 5 by 9. The mouth, the screaming mouth and headCube are
        // separate children because m_6973_ sets the two mouth flags independently.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -9.0F, -4.5F, 4.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -13.0F, 0F));
        head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-4.5F, 0.0F, -4.5F, 9.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0F));
        // mouthScreaming is twice the height of mouth (8 against 4) from the same pivot, and
        // m_6973_ gives the two opposite flags.
        head.m_171599_("mouthScreaming", CubeListBuilder.m_171558_().m_171514_(26, 30).m_171488_(-4.5F, 0.0F, -4.5F, 9.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0F));
        head.m_171599_("headCube", CubeListBuilder.m_171558_().m_171514_(7, 45).m_171488_(-2.5F, -2.5F, -4.5F, 5.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, -6.5F, 0.0F));

        // In the normal tree, upperBody and upperBodyCube carry no boxes, yet they must exist for
        // the constructor's lookups. The torso geometry is lowerBody's single 9 by 14 by 4 box.
        PartDefinition upperBody = body.m_171599_("upperBody", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.0F, 0F));
        upperBody.m_171599_("upperBodyCube", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, -6.5F, 0.0F));

        body.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 27).m_171488_(-4.0F, -13.0F, -2.0F, 9.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0F));

        // Both arms are 28 long and hung at y -13, at x -5 and x 6. The left one is built inside
        // m_171480_ and m_171555_(false).
        body.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -13.0F, 0F));
        body.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(6.0F, -13.0F, 0.0F));

        all.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.5F, -28.0F, 0.0F));
        all.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.5F, -28.0F, 0.0F));
        // Both layers use a 64 by 64 texture.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Keeps every part name of getLayerDefinition but changes the geometry. The head pivot drops
     * from -13 to -16 and headCube shrinks to 5 by 5 by 5. upperBody and upperBodyCube gain boxes,
     * lowerBody becomes two short slabs, and the left arm becomes an 8-long stub.
     */
    public static LayerDefinition getShatteredLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        PartDefinition all = partdefinition.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, -29.0F, 0F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.5F, -9.0F, -4.5F, 4.0F, 5.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0F, -16.0F, 0F));
        head.m_171599_("mouth", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-4.5F, 0.0F, -4.5F, 9.0F, 4.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0F));
        head.m_171599_("mouthScreaming", CubeListBuilder.m_171558_().m_171514_(28, 30).m_171488_(-4.5F, 0.0F, -4.5F, 9.0F, 8.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0F));
        head.m_171599_("headCube", CubeListBuilder.m_171558_().m_171514_(26, 4).m_171488_(-2.5F, -2.5F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, -7.5F, 0F));

        // upperBody now holds a 10 by 3 by 4 slab and a 5 by 5 by 4 block above it. Its child
        // upperBodyCube is a further 5 by 5 by 4 block pivoted at x 4.
        PartDefinition upperBody = body.m_171599_("upperBody", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-4.5F, -3.0F, -2.0F, 10.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 27).m_171488_(-4.5F, -8.0F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -6.0F, 0F));
        upperBody.m_171599_("upperBodyCube", CubeListBuilder.m_171558_().m_171514_(18, 27).m_171488_(-2.5F, -2.5F, -2.0F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(4.0F, -6.5F, 0.0F));

        // lowerBody becomes a 5 by 3 by 4 block starting at x 0.5, spanning y -6 to -3, over a 10
        // by 3 by 4 slab spanning y -3 to 0.
        body.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171488_(0.5F, -6.0F, -2.0F, 5.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(0, 50).m_171488_(-4.5F, -3.0F, -2.0F, 10.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0F));

        body.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(48, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.5F, -13.0F, 0F));
        // The left arm box spans 20 to 28 below a pivot at y -14, so it ends at body y 14, against
        // 15 for the full right arm.
        body.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(40, 20).m_171480_().m_171488_(-1.0F, 20.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(7.5F, -14.0F, 0.0F));

        // The shattered legs sit at x plus or minus 2 instead of 2.5.
        all.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.0F, -28.0F, 0.0F));
        all.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 28.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, -28.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(EnderMan entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // As in the creeper model, m_233569_ runs over every part first, so every write in this
        // method follows it.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        float pi = (float) Math.PI;
        float degToRad = pi / 180F;

        // Pitch and yaw are converted from degrees. For example, a pitch of -30 stores about
        // -0.524 in f_104203_.
        this.head.f_104203_ = headPitch * degToRad;
        this.head.f_104204_ = headYaw * degToRad;

        // mouthScreaming receives m_32531_ and mouth its negation, so exactly one of the two flags
        // is true after each call.
        this.mouthScreaming.f_104207_ = entity.m_32531_();
        this.mouth.f_104207_ = !entity.m_32531_();

        // If the entity does not implement EnderManAccessor, only the head angles and mouth flags
        // above apply.
        if(entity instanceof EnderManAccessor enderManAccessor) {
            // Both branches run the four state animations in the same order and then pick WALK
            // when m_32531_ is false or RUN when it is true. RUN passes 3 instead of 2 as the
            // fourth argument, and both pass 8 as the last.
            if (enderManAccessor.isShattered()) {
                this.m_233385_(enderManAccessor.getIdleAnimationState(), ShatteredEndermanAnimations.IDLE, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getCreepyIdleAnimationState(), ShatteredEndermanAnimations.CREEPY_IDLE, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getScreamAnimationState(), ShatteredEndermanAnimations.SCREAM, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getTeleportAnimationState(), ShatteredEndermanAnimations.TELEPORT, ageInTicks, 1F);
                if(!entity.m_32531_()) this.m_267799_(ShatteredEndermanAnimations.WALK, limbSwing, limbSwingAmount, 2F, 8F);
                else this.m_267799_(ShatteredEndermanAnimations.RUN, limbSwing, limbSwingAmount, 3F, 8F);
                // In the shattered branch, the left arm's f_104207_ is true only while m_32530_
                // returns non-null. The normal branch does not write this flag.
                this.leftArm.f_104207_ = entity.m_32530_() != null;
            } else {
                this.m_233385_(enderManAccessor.getIdleAnimationState(), EndermanReanimations.IDLE, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getCreepyIdleAnimationState(), EndermanReanimations.CREEPY_IDLE, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getScreamAnimationState(), EndermanReanimations.SCREAM, ageInTicks, 1F);
                this.m_233385_(enderManAccessor.getTeleportAnimationState(), EndermanReanimations.TELEPORT, ageInTicks, 1F);
                if(!entity.m_32531_()) this.m_267799_(EndermanReanimations.WALK, limbSwing, limbSwingAmount, 2F, 8F);
                else this.m_267799_(EndermanReanimations.RUN, limbSwing, limbSwingAmount, 3F, 8F);
            }
            // These writes come after every animation call. So while m_32530_ is non-null, both
            // arms end at an x angle of -0.4 (about -22.9 degrees) with zero y and z, regardless
            // of what the animations set.
            if (entity.m_32530_() != null) {
                this.leftArm.f_104203_ = -0.4F;
                this.leftArm.f_104204_ = 0;
                this.leftArm.f_104205_ = 0;

                this.rightArm.f_104203_ = -0.4F;
                this.rightArm.f_104204_ = 0;
                this.rightArm.f_104205_ = 0;
            }
        }
    }

    /**
     * Returns the root given to the constructor. m_6973_ reaches every part through it for
     * m_233569_.
     */
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * Returns the field itself, so a caller sees the angles and the flag left by the latest
     * m_6973_ call.
     */
    public ModelPart getLeftArm() {
        return this.leftArm;
    }

    /**
     * Returns the body field itself. Its children include the head and both arms but not the legs.
     */
    public ModelPart getBody() {
        return this.body;
    }

}
