/*
 * Alters method_20723 of class_2989 for each advancement entry. A HEAD check drops entries with an
 * empty comp_1913 whose rewards hold only comp_2027. A wrap around the class_8779 construction
 * then rebuilds every remaining entry with an empty comp_2027 and a false sixth field.
 */
package com.ralrivel.recipe_advancements_yeeter.mixin;

import com.google.common.collect.ImmutableMap;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;

import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2989.class)
public abstract class ServerAdvancementLoaderMixin {

	// Skips advancements without a parent whose only reward is recipes
	@Inject(method = "method_20723", at = @At("HEAD"), cancellable = true)
	private void ray_managerMapPutWrapper(
			ImmutableMap.Builder<class_2960, class_8779> builder,
			class_2960 identifier,
			class_161 advancement,
			CallbackInfo ci
	) {
		var rewards = advancement.comp_1914();
		// For example, an entry with an empty comp_1913 and rewards of comp_2025 = 0, empty
		// comp_2026 and comp_2028, and a non-empty comp_2027 is cancelled, while comp_2025 = 5
		// keeps it.
		if (
			advancement.comp_1913().isEmpty() &&
			! rewards.comp_2027().isEmpty() &&
			rewards.comp_2025() == 0 &&
			rewards.comp_2028().isEmpty() &&
			rewards.comp_2026().isEmpty()
		) {
			// Cancelling at HEAD ends this call for the entry, so the wrapped construction below
			// never runs for it.
			ci.cancel();
		}
	}

	// Rebuilds the kept advancements without recipe rewards
	@WrapOperation(
			method = "method_20723",
			at = @At(
				value = "NEW",
				target = "(Lnet/minecraft/class_2960;Lnet/minecraft/class_161;)Lnet/minecraft/class_8779;"
			)
	)
	private class_8779 ray_advancementMapStrip(
			class_2960 id,
			class_161 adv,
			Operation<class_8779> original
	) {
		var rewards = adv.comp_1914();
		// The other three reward values are kept, and an empty list goes in the third argument.
		rewards = new class_170(
			rewards.comp_2025(),
			rewards.comp_2026(),
			List.of(),
			rewards.comp_2028()
		);
		var newAdv = new class_161(
			adv.comp_1912(),
			adv.comp_1913(),
			rewards,
			adv.comp_1915(),
			adv.comp_1916(),
			false,
			adv.comp_1918()
		);
		// Lets the construction go ahead with the same id but the rebuilt advancement in place of
		// the one that was passed in.
		return original.call(id, newAdv);
	}
}
