package net.evtetec.pncp;

import org.bukkit.scheduler.BukkitRunnable;

class StringTask extends BukkitRunnable {
    final Flags source;

    StringTask(Flags source) {
        this.source = source;
    }

    @Override
    public void run() {
        boolean skipChecks = Flags.skipChecks;
        // A paused source skips the tick unless skipChecks is set.
        if (!skipChecks) {
            if (source.isPaused())
                return;
        }

        // Wrap around once the angle passes 360
        if (source.angle > 360) {
            // Unless skipChecks is set, the reset tick leaves the angle at -360 without adding the
            // 15-degree step.
            source.angle = -360;
            if (!skipChecks)
                return;
        }

        source.angle += 15;
    }
}
