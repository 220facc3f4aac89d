package app.disposables;

import io.reactivex.disposables.Disposable;

/**
 * Represents the add/remove operations for a Disposable container.
 */
public interface DisposableContainer {
    /**
     * Adds a disposable to this container, or disposes it if the container has been disposed.
     * @param disposable the disposable to add
     * @return true if successful, false if the container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes the previously added disposable without disposing it.
     * @param disposable the disposable to remove
     * @return true if it was removed, false otherwise
     */
    boolean remove(Disposable disposable);

    /**
     * Removes a disposable from this container and disposes it.
     * @param disposable the disposable instance to remove and dispose
     * @return true if it was removed and disposed, false otherwise
     */
    boolean delete(Disposable disposable);
}
