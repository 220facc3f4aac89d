// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.state;

public class MGStateResponse {
    public int ret_code;
    public String ret_msg;
}
