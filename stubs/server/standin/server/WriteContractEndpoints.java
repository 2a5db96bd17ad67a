// Part of the stand-in API server (see StandInServer): the endpoints of the app's WriteContract part.
package standin.server;

final class WriteContractEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;
    }
}
