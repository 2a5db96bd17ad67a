// Part of the stand-in API server (see StandInServer): the endpoints of the app's Housekeeping part.
package standin.server;

final class HousekeepingEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;
    }
}
