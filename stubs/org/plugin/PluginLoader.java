// Stand-in for the Unicom SDK's PluginLoader (prepares the offline pay plugin).
package org.plugin;

public class PluginLoader {
	public static void prepare() {
	}
}
