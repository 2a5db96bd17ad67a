// Part of the stand-in API server (see StandInServer): the endpoints of the app's ContractLifecycle part.
package standin.server;

final class ContractLifecycleEndpoints implements Endpoints {

    @Override
    public void register(StandInServer s) {
        State state = s.state;
    }
}
