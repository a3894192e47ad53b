// Stand-in for the Jade API's plugin interface: only what this mod overrides; not Jade's code.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {
    }
}
