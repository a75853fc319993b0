/*
 * Sets a host list's select-all checkbox state into the view model's state flow. Mode 0 acts on
 * DNS services and any other mode on direct services. When checked, the selection becomes the set
 * of all service names; when unchecked, it becomes the empty set. Nothing happens if the view
 * model is null, the state is not loaded, or no hosts catalog is present.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Set;

public final class FilterUpdater implements LambdaFunction {
    public final int mode;
    public final HostsViewModel viewModel;

    public FilterUpdater(HostsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        HostsViewModel hostsViewModel = this.viewModel;
        EmptySet emptySet = EmptySet.INSTANCE;
        switch (mode) {
            case 0: {
                boolean checked = (Boolean) obj;
                if (hostsViewModel != null) {
                    MutableStateFlow stateFlow = hostsViewModel.state;
                    HostsUiState uiState = (HostsUiState) stateFlow.getValue();
                    // These checks run once, on a snapshot taken before the update loop.
                    if (uiState.isLoaded()) {
                        HostsIniData catalog = uiState.hosts;
                        if (catalog != null) {
                            Object current;
                            HostsUiState currentState;
                            Set selection;
                            // Optimistic update: it reads the current state, builds a copy with
                            // the new selection, and retries whenever compareAndSet finds that
                            // another writer changed the value in between.
                            do {
                                current = stateFlow.getValue();
                                currentState = (HostsUiState) current;
                                if (checked) {
                                    Iterable services = catalog.dnsServices;
                                    // The list is sized to the catalog's size when known,
                                    // otherwise to 10.
                                    ArrayList names = new ArrayList<>(CollectionSizing.sizeOrDefault(services, 10));
                                    for (DnsService service : (Iterable<DnsService>) services) {
                                        names.add(service.name);
                                    }
                                    // Converting to a set drops duplicate names. For example,
                                    // services named A, B and A give {A, B}.
                                    selection = CollectionUtils.toSet(names);
                                } else {
                                    selection = emptySet;
                                }
                            } while (!stateFlow.compareAndSet(current, HostsUiState.copy(currentState, null, 0, selection, null, null, null, null, null, null, 507)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean checked = (Boolean) obj;
                if (hostsViewModel != null) {
                    MutableStateFlow stateFlow = hostsViewModel.state;
                    HostsUiState uiState = (HostsUiState) stateFlow.getValue();
                    if (uiState.isLoaded()) {
                        HostsIniData catalog = uiState.hosts;
                        if (catalog != null) {
                            Object current;
                            HostsUiState currentState;
                            Set selection;
                            do {
                                current = stateFlow.getValue();
                                currentState = (HostsUiState) current;
                                if (checked) {
                                    Iterable services = catalog.directServices;
                                    ArrayList names = new ArrayList<>(CollectionSizing.sizeOrDefault(services, 10));
                                    for (DirectService service : (Iterable<DirectService>) services) {
                                        names.add(service.name);
                                    }
                                    selection = CollectionUtils.toSet(names);
                                } else {
                                    selection = emptySet;
                                }
                            } while (!stateFlow.compareAndSet(current, HostsUiState.copy(currentState, null, 0, null, selection, null, null, null, null, null, 503)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
