// Part of the stand-in API server (see StandInServer): the endpoint sets, one file a part of the app.
package standin.server;

import java.util.Arrays;
import java.util.List;

public interface Endpoints {
    void register(StandInServer server);

    List<Endpoints> ALL = Arrays.asList(
            new StartEndpoints(),
            new CommonEndpoints(),
            new WriteContractEndpoints(),
            new HousekeepingEndpoints(),
            new ContractLifecycleEndpoints(),
            new ParentsHomeEndpoints(),
            new ParentsAccountEndpoints(),
            new SitterEndpoints(),
            new CoreEndpoints()
    );
}
