// Stand-in for Minecraft's ServerAdvancementLoader.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public class class_2989 {
	void method_20723(ImmutableMap.Builder<class_2960, class_8779> builder, class_2960 id, class_161 advancement) {
		builder.put(id, new class_8779(id, advancement));
	}
}
