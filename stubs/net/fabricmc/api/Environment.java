// Stand-in for Fabric Loader (not served by any registry): marks a class as one side's only.
package net.fabricmc.api;

public @interface Environment {
	EnvType value();
}
