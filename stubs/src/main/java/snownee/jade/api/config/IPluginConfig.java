// Stand-in for the Jade API's plugin config: the mod only receives it; not Jade's code.
package snownee.jade.api.config;

public interface IPluginConfig {
}
