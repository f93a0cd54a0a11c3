package com.ralrivel.recipe_advancements_yeeter;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only logs; its LOGGER is also used by the client initializer, so keep it public and static.
 */
public class RecipeAdvancementsYeeter implements ModInitializer {
	public static final String MOD_ID = "recipe_advancements_yeeter";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Recipe advancement yeeter, at your service");
	}
}
