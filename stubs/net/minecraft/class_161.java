// Stand-in for Minecraft's Advancement.
package net.minecraft;

import java.util.Optional;

/**
 * Untyped Object components here, unlike Minecraft's Advancement.
 */
public record class_161(Object comp_1912, Optional<?> comp_1913, class_170 comp_1914, Object comp_1915, Object comp_1916, boolean comp_1917, Object comp_1918) {
}
