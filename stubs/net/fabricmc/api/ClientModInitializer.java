// Stand-in for Fabric Loader (not served by any registry): a mod's client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
