/*
 * Checks the advancement-loading mixin by calling its two handlers through reflection, with the
 * put wrapper always called first. The put wrapper may cancel, which drops the advancement.
 * Otherwise the strip handler builds the entry that is kept. Advancements with only recipe rewards
 * and no display must be dropped. Kept ones lose their recipe list and get false in the sixth
 * slot.
 */
package com.ralrivel.recipe_advancements_yeeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.ralrivel.recipe_advancements_yeeter.mixin.ServerAdvancementLoaderMixin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.Main;
import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_2960;
import net.minecraft.class_8779;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class RecipeAdvancementsYeeterTest {
	static final class_2960 ID = new class_2960("id");
	static final Optional<?> NONE = Optional.empty(), SOME = Optional.of(ID);
	static final List<class_2960> EMPTY = List.of(), IDS = List.of(ID);

	@Test
	public void bothEntrypointsLog() throws Exception {
		var err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		// Reads fabric.mod.json from the classpath and runs every main entrypoint, then every
		// client one, so both messages land in the redirected stream.
		Main.main(null);
		// (?s) lets .* cross line breaks, and the pattern requires the main entrypoint's message
		// to come before the client's.
		assertTrue(err.toString().matches("(?s).*Recipe advancement yeeter, at your service.*Disabling recipe unlock toasts, just for you.*"));
	}

	// The mixin as woven into method_20723; null if skipped
	static class_8779 load(Optional<?> display, int xp, List<class_2960> loot, List<class_2960> recipes, Optional<?> function) throws Exception {
		var adv = new class_161(1, display, new class_170(xp, loot, recipes, function), 2, 3, true, 4);
		// Made cancellable so the put wrapper can cancel it, and a cancel means the advancement is
		// skipped.
		var ci = new CallbackInfo("method_20723", true);
		call("ray_managerMapPutWrapper", ImmutableMap.builder(), ID, adv, ci);
		// Rebuilds the entry from whatever arguments the strip handler passes on, so the returned
		// entry shows any changes the handler made.
		Operation<class_8779> make = args -> new class_8779((class_2960) args[0], (class_161) args[1]);
		return ci.isCancelled() ? null : (class_8779) call("ray_advancementMapStrip", ID, adv, make);
	}

	static Object call(String name, Object... args) throws Exception {
		// Matches by name only and takes any method with that name.
		var m = Arrays.stream(ServerAdvancementLoaderMixin.class.getDeclaredMethods()).filter(x -> x.getName().equals(name)).findAny().get();
		m.setAccessible(true);
		// The empty anonymous subclass supplies an instance to invoke the handler on.
		return m.invoke(new ServerAdvancementLoaderMixin() {}, args);
	}

	@Test
	public void skipsOnlyRecipeOnly() throws Exception {
		// Only this case has recipes and nothing else: no display, 0 experience, no loot and no
		// function. Each later line adds one of those, or drops the recipes, and must be kept.
		assertNull(load(NONE, 0, EMPTY, IDS, NONE));
		assertNotNull(load(SOME, 0, EMPTY, IDS, NONE));
		assertNotNull(load(NONE, 1, EMPTY, IDS, NONE));
		assertNotNull(load(NONE, 0, IDS, IDS, NONE));
		assertNotNull(load(NONE, 0, EMPTY, IDS, SOME));
		assertNotNull(load(NONE, 0, EMPTY, EMPTY, NONE));
	}

	@Test
	public void keptLosesRecipesAndSixthSlot() throws Exception {
		// Expected result: the input unchanged except for an empty recipe list and false instead
		// of true in the sixth slot.
		var adv = new class_161(1, SOME, new class_170(5, IDS, EMPTY, SOME), 2, 3, false, 4);
		assertEquals(new class_8779(ID, adv), load(SOME, 5, IDS, IDS, SOME));
	}
}
