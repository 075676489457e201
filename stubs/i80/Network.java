// Stand-in for the Vungle SDK's network state (the SDK is not available here).
package i80;

public class Network {
}
