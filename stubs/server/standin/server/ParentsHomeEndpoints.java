// Part of the stand-in API server (see StandInServer): the endpoints of the app's ParentsHome part.
package standin.server;

final class ParentsHomeEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;
    }
}
