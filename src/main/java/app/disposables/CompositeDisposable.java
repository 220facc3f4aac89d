package app.disposables;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable,DisposableContainer{

    /**
     * Created lazily by add and set to null by dispose. Always accessed under the lock on this.
     */
    public LinkedList disposables;

    public volatile boolean disposed;

    /**
     * Removes a Disposable from this container and disposes it.
     * @param disposable the disposable instance to remove and dispose
     * @return true if it was removed and disposed, false otherwise
     */
    public boolean delete(Disposable disposable){
        if (remove(disposable)){
            disposable.dispose();
            return true;
        }
        return false;
    }
      /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     * @param disposable the disposable to add, not null (not verified)
     * @return true if successful, false if this container has been disposed
     */
    public boolean add(Disposable disposable){

        // The volatile read skips the lock once the container is disposed. The check inside the
        // lock catches a dispose that ran in between.
        if (!disposed){
            synchronized(this){
                if (!disposed){
                    LinkedList ds = disposables;
                    if (ds == null){
                        ds = new LinkedList();
                        disposables=ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Anything added after disposal is disposed at once, so it is never left running.
        disposable.dispose();
        return false;
    }
    /**
     * Removes a disposable from this container without disposing it.
     * @param disposable the disposable to remove, not null
     * @return true if the disposable was removed from this container
     */
    public boolean remove(Disposable disposable){
        if(disposable==null){
            throw new NullPointerException("Disposable item is null");
        }
        // After disposal this returns false, so delete does not dispose an item a second time.
        if (disposed){
            return false;
        }
        synchronized(this){
            if (disposed){
                return false;
            }
            LinkedList ds = disposables;
            if (ds==null || !ds.remove(disposable)){
                return false;
            }
        }
        return true;
    }

    public final void dispose(){
        if (disposed){
            return;
        }

        
        List ds;
        synchronized(this){
            if (disposed){
                return;
            }
            // The list is detached under the lock, and the children are disposed after the lock is
            // released.
            disposed = true;
            ds=disposables;
            disposables = null;
        }
        if (ds!=null){
            List errors=null;
            Iterator it = ds.iterator();
            while(it.hasNext()){
                // Every child is disposed even if earlier ones throw. A single error is rethrown
                // by itself, and several are wrapped in one CompositeException.
                try{
                    ((Disposable)it.next()).dispose();
                }catch(Throwable ex){
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    if (errors == null){
                        errors=new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            if (errors!=null){
                if (errors.size()==1){
                    throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
    public final boolean isDisposed(){
        return disposed;
    }
}
