/*
 * Writes one line through the mod's shared logger when the client side initializes, and does
 * nothing else.
 */
package com.ralrivel.recipe_advancements_yeeter.client;

import com.ralrivel.recipe_advancements_yeeter.RecipeAdvancementsYeeter;

import net.fabricmc.api.ClientModInitializer;

public class RecipeAdvancementsYeeterClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		RecipeAdvancementsYeeter.LOGGER.info("Disabling recipe unlock toasts, just for you");
	}
}
