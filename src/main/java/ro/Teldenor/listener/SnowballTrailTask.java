/*
 * Draws the picked snowball trail around one thrown snowball on each scheduler run. The thrower's
 * trail name comes from ArrowTrails.snowballTrailsByPlayer and its entries from the SnowballTrails
 * config section. Both are looked up again on every run, so a new pick affects a snowball already
 * in the air. Entries named ITEM_CRACK go through ParticleEffect; every other name goes through
 * the world's spigot playEffect.
 */
package ro.Teldenor.listener;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.scheduler.BukkitRunnable;

import ro.Teldenor.ArrowTrails.ArrowTrails;
import ro.Teldenor.ArrowTrails.ColoredMaterial;
import ro.Teldenor.ArrowTrails.ParticleEffect;
import ro.Teldenor.ArrowTrails.PluginHelper;

class SnowballTrailTask extends BukkitRunnable {
    private final Snowball snowball;
    /**
     * The thrower captured at launch, used only as the map key.
     */
    private final Player player;
    final SnowballLaunchListener listener;

    SnowballTrailTask(SnowballLaunchListener listener, Snowball snowball, Player player) {
        this.listener = listener;
        this.snowball = snowball;
        this.player = player;
    }

    @Override
    public void run() {
        // The ground check comes first, so with ParticlesOnGround true a landed snowball keeps
        // drawing until it is dead.
        if (snowball.isOnGround() && !PluginHelper.getPlugin().getConfig().getBoolean("ParticlesOnGround")) {
            cancel();
            return;
        }
        if (snowball.isDead()) {
            cancel();
            return;
        }

        // With no pick the run draws nothing, yet the task stays scheduled.
        if (ArrowTrails.snowballTrailsByPlayer.containsKey(player) && !snowball.isDead()) {
            String trail = ArrowTrails.snowballTrailsByPlayer.get(player);
            List<String> particles = PluginHelper.getPlugin().getConfig().getStringList("SnowballTrails." + trail + ".Particles");

            particles.forEach((particle) -> {
                // The fields by position are: 0 name, 1 material name or effect id, 2 data, 3 to 5
                // offsets, 6 speed, 7 amount, 8 range. All nine are needed, and a missing field or
                // bad number throws and stops the remaining entries of this run.
                String[] particleData = particle.split(",");

                if (particleData[0].equals("ITEM_CRACK")) {
                    Material material = Material.getMaterial(particleData[1]);
                    // This value is cast to a byte for ColoredMaterial, so values past 127 wrap;
                    // for example, 200 becomes -56.
                    int data = Integer.valueOf(particleData[2]);
                    float offsetX = Float.valueOf(particleData[3]);
                    float offsetY = Float.valueOf(particleData[4]);
                    float offsetZ = Float.valueOf(particleData[5]);
                    float speed = Float.valueOf(particleData[6]);
                    int amount = Integer.valueOf(particleData[7]);
                    double range = Double.valueOf(particleData[8]);

                    ParticleEffect.ITEM_CRACK.display(
                            new ColoredMaterial(material, (byte) data),
                            offsetX,
                            offsetY,
                            offsetZ,
                            speed,
                            amount,
                            snowball.getLocation(),
                            range
                    );
                } else {
                    Effect effect = Effect.valueOf(particleData[0]);
                    int id = Integer.valueOf(particleData[1]);
                    int data = Integer.valueOf(particleData[2]);
                    float offsetX = Float.valueOf(particleData[3]);
                    float offsetY = Float.valueOf(particleData[4]);
                    float offsetZ = Float.valueOf(particleData[5]);
                    float speed = Float.valueOf(particleData[6]);
                    int amount = Integer.valueOf(particleData[7]);
                    // This is an integer here, whereas ITEM_CRACK takes a decimal range.
                    int range = Integer.valueOf(particleData[8]);

                    snowball.getWorld().spigot().playEffect(
                            snowball.getLocation(),
                            effect,
                            id,
                            data,
                            offsetX,
                            offsetY,
                            offsetZ,
                            speed,
                            amount,
                            range
                    );
                }
            });
        }
    }
}
