// Stand-in for Minecraft's local difficulty: here it grows with the world's difficulty and, over the
// first 50 days, with the world's age, from 0.75 to 1.5 times the difficulty's level (0 on peaceful).
package net.minecraft.world;

public class DifficultyInstance {
    private static final float DAYS_TO_GROW = 50.0f;

    private final float additionalDifficulty;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime) {
        float age = Math.min(1.0f, worldTime / (24000.0f * DAYS_TO_GROW));
        // Unlike Minecraft, the chunk's inhabited time and the moon phase play no part here.
        additionalDifficulty = difficulty.ordinal() * (0.75f + 0.75f * age);
    }

    public float func_180170_c() {
        return additionalDifficulty;
    }
}
