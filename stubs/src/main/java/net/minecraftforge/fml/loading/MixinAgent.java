// Stand-in for Forge 1.20.1 mixin launch (MixinAgent): Java agent that boots SpongePowered Mixin and applies the configs to classes as they load.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    private MixinAgent() {}

    public static void premain(String args, Instrumentation inst) throws Exception {
        if (System.getProperty("mixin.service") == null) System.setProperty("mixin.service", MixinHostService.class.getName());
        MixinBootstrap.init();
        if (args != null) for (String c : args.split(",")) if (!c.isBlank()) Mixins.addConfiguration(c.trim());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // The host runs the integrated client (client and server in one JVM), so the configs' client mixins apply too.
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
                if (redefined != null || name == null || loader == null) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = MixinHostService.transformer().transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class untransformed: stop instead, as the game would.
                    System.err.println("[mixin] FATAL: could not apply mixins to " + dotted);
                    t.printStackTrace();
                    System.err.flush();
                    System.out.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
