/*
 * Completes a service connection on behalf of a ServiceConnector. Under the connector's lock it
 * clears connecting and, if the client has no live connection, installs the given ServiceApi,
 * calls onServiceUsed and drains pending tasks. Type 0 logs at verbose level; any other type logs
 * at debug level and afterwards shuts down and clears the client's executor.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectTask implements Runnable {
    public final int taskType;
    public final ServiceApi service;
    public final ServiceConnector connection;

    public ServiceConnectTask(ServiceConnector connector, ServiceApi serviceApi, int taskType) {
        this.taskType = taskType;
        this.service = serviceApi;
        this.connection = connector;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ServiceConnector connector = this.connection;
                // Clearing connecting and installing the service share one lock on the connector,
                // so code that also locks it sees both changes together.
                synchronized (connector) {
                    connector.connecting = false;
                    ClientContainer client = connector.client;
                    // If the client is already connected, the supplied service is dropped but
                    // connecting is still cleared.
                    if (!client.isConnected()) {
                        MeasurementLogger logger = ((MeasurementContext) client.owner).logger;
                        MeasurementContext.requireLogger(logger);
                        logger.verboseLogger.log("Connected to service");
                        ServiceApi serviceApi = this.service;
                        client.ensureActive();
                        // The service is set before onServiceUsed and runPendingTasks are called.
                        client.service = serviceApi;
                        client.onServiceUsed();
                        client.runPendingTasks();
                    }
                }
                return;
            }
            default: {
                ServiceConnector connector = this.connection;
                synchronized (connector) {
                    connector.connecting = false;
                    ClientContainer client = connector.client;
                    if (!client.isConnected()) {
                        MeasurementLogger logger = ((MeasurementContext) client.owner).logger;
                        MeasurementContext.requireLogger(logger);
                        logger.debugLogger.log("Connected to remote service");
                        ServiceApi serviceApi = this.service;
                        client.ensureActive();
                        client.service = serviceApi;
                        client.onServiceUsed();
                        client.runPendingTasks();
                    }
                }
                // the executor of the remote connection is no longer needed
                ExecutorService executorService = this.connection.client.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    this.connection.client.executor = null;
                    return;
                }
                return;
            }
        }
    }
}
