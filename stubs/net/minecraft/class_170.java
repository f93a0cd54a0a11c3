// Stand-in for Minecraft's AdvancementRewards: experience, loot, recipes, function.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_170(int comp_2025, List<class_2960> comp_2026, List<class_2960> comp_2027, Optional<?> comp_2028) {
}
