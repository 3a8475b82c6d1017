/*
 * Rewrites two client classes as they load. In the biped model's (FFII)V constructor, it routes
 * the expansion argument of the sixth and later addBox calls through ArmorGeometryHooks. In the
 * model's rotation method, it turns the zero yaw written to each leg into a small opposite offset.
 * In the biped armor layer's model setup method, it retargets the two model constructions to
 * FixedArmorModel. Each patch counts its matches and throws unless the count is exactly two, so an
 * unexpected layout stops loading instead of being half patched.
 */
package com.norvirex.zfightingarmorfix.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;

public final class ArmorLayerTransformer implements IClassTransformer {
    private static final String TARGET =
            "net.minecraft.client.renderer.entity.layers.LayerBipedArmor";
    private static final String VANILLA_MODEL = "net/minecraft/client/model/ModelBiped";
    private static final String VANILLA_MODEL_OBF = "bbj";
    private static final String FIXED_MODEL =
            "com/norvirex/zfightingarmorfix/client/FixedArmorModel";
    private static final String GEOMETRY_HOOK =
            "com/norvirex/zfightingarmorfix/client/ArmorGeometryHooks";
    /**
     * Yaw written instead of zero for the right leg; the left leg gets its negation.
     */
    private static final float LEG_YAW_OFFSET = 0.005F;

    @Override
    public byte[] transform(String name, String transformedName, byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // The model class is matched by its readable transformed name or by its short runtime
        // name.
        if ("net.minecraft.client.model.ModelBiped".equals(transformedName) || VANILLA_MODEL_OBF.equals(name)) {
            return transformModelBiped(bytes);
        }

        if (!TARGET.equals(transformedName) && !"bkx".equals(name)) {
            return bytes;
        }

        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        // NEW instructions and constructor calls are counted separately, so both halves of each
        // construction must be found.
        int newInstructions = 0;
        int constructorCalls = 0;

        for (MethodNode method : node.methods) {
            // Only a no-argument void method under one of three names is scanned; other methods
            // keep their ModelBiped references.
            if (!method.desc.equals("()V")
                    || (!method.name.equals("initArmor")
                            && !method.name.equals("func_177177_a")
                            && !method.name.equals("a"))) {
                continue;
            }

            for (AbstractInsnNode instruction : method.instructions.toArray()) {
                if (instruction instanceof TypeInsnNode) {
                    TypeInsnNode type = (TypeInsnNode) instruction;
                    if (isVanillaModel(type.desc)) {
                        // Only the class named by NEW and the constructor owner change; the float
                        // argument pushed between them stays as it is.
                        type.desc = FIXED_MODEL;
                        newInstructions++;
                    }
                } else if (instruction instanceof MethodInsnNode) {
                    MethodInsnNode call = (MethodInsnNode) instruction;
                    if (call.name.equals("<init>")
                            && call.desc.equals("(F)V")
                            && isVanillaModel(call.owner)) {
                        call.owner = FIXED_MODEL;
                        constructorCalls++;
                    }
                }
            }
        }

        // Exactly two of each are required, one per armor model; any other count aborts loading
        // the class.
        if (newInstructions != 2 || constructorCalls != 2) {
            throw new IllegalStateException("Expected two armor models, found NEW="
                    + newInstructions + ", constructors=" + constructorCalls);
        }

        // Flags 0 means ASM recomputes neither frames nor max stack and reuses what was read.
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        return writer.toByteArray();
    }

    private static byte[] transformModelBiped(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        int patched = 0;
        int yawPatched = 0;

        for (MethodNode method : node.methods) {
            if (method.name.equals("<init>") && method.desc.equals("(FFII)V")) {
                int addBoxIndex = 0;
                for (AbstractInsnNode instruction : method.instructions.toArray()) {
                    if (!(instruction instanceof MethodInsnNode)) {
                        continue;
                    }
                    MethodInsnNode call = (MethodInsnNode) instruction;
                    // Only the seven-argument addBox, whose last parameter is the float expansion,
                    // qualifies under any of its three names.
                    if (!call.desc.equals("(FFFIIIF)V")
                            || (!call.name.equals("addBox")
                                    && !call.name.equals("func_78790_a")
                                    && !call.name.equals("a"))) {
                        continue;
                    }
                    addBoxIndex++;
                    // Biped leg cubes are the 6th and 7th addBox calls in the original class.
                    if (addBoxIndex < 6) {
                        continue;
                    }

                    // The static call runs after all arguments are pushed. It pops the last float,
                    // the expansion, and pushes the adjusted value, so stack depth is unchanged.
                    // Per the hook, 0.5 becomes 0.4, 1.0 becomes 0.9, and other values pass
                    // through.
                    method.instructions.insertBefore(call, new MethodInsnNode(Opcodes.INVOKESTATIC,
                            GEOMETRY_HOOK, "adjustLegExpansion", "(F)F", false));
                    patched++;
                }
            }

            if (isRotationAngles(method)) {
                yawPatched += patchNeutralLegYaw(method);
            }
        }

        // Fewer than six addBox calls, or more than seven, gives a count other than two and fails
        // loading.
        if (patched != 2) {
            throw new IllegalStateException(
                    "Expected two ModelBiped leg cubes, found " + patched);
        }
        if (yawPatched != 2) {
            throw new IllegalStateException(
                    "Expected two neutral ModelBiped leg yaw values, found " + yawPatched);
        }

        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        return writer.toByteArray();
    }

    /**
     * Matches the pattern of reading a leg field, pushing constant zero and writing that part's
     * rotateAngleY. For this.bipedRightLeg.rotateAngleY = 0.0F the zero becomes 0.005F; for the
     * left leg it becomes -0.005F. Returns how many writes were changed.
     */
    private static int patchNeutralLegYaw(MethodNode method) {
        int patched = 0;
        for (AbstractInsnNode instruction : method.instructions.toArray()) {
            if (!(instruction instanceof FieldInsnNode)) {
                continue;
            }
            FieldInsnNode yawWrite = (FieldInsnNode) instruction;
            if (yawWrite.getOpcode() != Opcodes.PUTFIELD
                    || !"F".equals(yawWrite.desc)
                    || !isRotateAngleY(yawWrite.name)) {
                continue;
            }
            // Line numbers, frames and labels are skipped so debug entries between instructions do
            // not hide the pattern.
            AbstractInsnNode value = previousReal(instruction);
            AbstractInsnNode legReadNode = previousReal(value);
            // Only a literal FCONST_0 counts; yaw written from a computed value is left alone.
            if (value == null
                    || value.getOpcode() != Opcodes.FCONST_0
                    || !(legReadNode instanceof FieldInsnNode)) {
                continue;
            }
            FieldInsnNode legRead = (FieldInsnNode) legReadNode;
            if (legRead.getOpcode() != Opcodes.GETFIELD) {
                continue;
            }
            // Fields other than the two legs give null, so zero yaw writes on other parts stay
            // zero.
            Float replacement = legYawForField(legRead.name);
            if (replacement == null) {
                continue;
            }
            // A float LDC takes the same single stack slot as FCONST_0, so the method's stack
            // needs do not change.
            method.instructions.set(value, new LdcInsnNode(replacement));
            patched++;
        }
        return patched;
    }

    /**
     * Matches the rotation method by any of three names and by either spelling of its entity
     * parameter type.
     */
    private static boolean isRotationAngles(MethodNode method) {
        return (method.name.equals("setRotationAngles")
                        || method.name.equals("func_78087_a")
                        || method.name.equals("a"))
                && (method.desc.equals("(FFFFFFLnet/minecraft/entity/Entity;)V")
                        || method.desc.equals("(FFFFFFLpk;)V"));
    }

    private static boolean isRotateAngleY(String name) {
        return name.equals("rotateAngleY")
                || name.equals("field_78796_g")
                || name.equals("g");
    }

    private static Float legYawForField(String name) {
        if (name.equals("bipedRightLeg")
                || name.equals("field_78123_h")
                || name.equals("j")) {
            return LEG_YAW_OFFSET;
        }
        if (name.equals("bipedLeftLeg")
                || name.equals("field_78124_i")
                || name.equals("k")) {
            return -LEG_YAW_OFFSET;
        }
        return null;
    }

    /**
     * Returns the nearest earlier instruction that is not a line number, frame or label. It
     * returns null at the start of the list or for null input, which lets two calls be chained
     * safely.
     */
    private static AbstractInsnNode previousReal(AbstractInsnNode instruction) {
        if (instruction == null) {
            return null;
        }
        AbstractInsnNode current = instruction.getPrevious();
        while (current != null
                && (current.getType() == AbstractInsnNode.LINE
                        || current.getType() == AbstractInsnNode.FRAME
                        || current.getType() == AbstractInsnNode.LABEL)) {
            current = current.getPrevious();
        }
        return current;
    }

    private static boolean isVanillaModel(String owner) {
        return VANILLA_MODEL.equals(owner) || VANILLA_MODEL_OBF.equals(owner);
    }
}
