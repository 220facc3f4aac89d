// Stand-in for the Turing risk SDK's data-callback type (outside code): the type of SdkConfig.callback;
// the installed-package provider is one.
package params;

public interface TuringParams {
}
