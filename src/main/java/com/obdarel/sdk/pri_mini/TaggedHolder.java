/*
 * Packs several unrelated roles into one class: the integer kind picks the role and value holds
 * the object that role works on. As a download listener it forwards each event to the task's own
 * listener, either directly or by posting a runnable to the Handler in value when the task asks
 * for callbacks on that thread. As a loading callback it moves a loading stage or a preloader
 * forward, or fails it. readTree, assignCode and readSymbol build and walk a prefix-code tree kept
 * as an int array. Other methods wrap an ArrayList, a Stack of rope pieces, a key queue, and type
 * enhancement. Each method casts value to the type its role needs, so calling a method on a holder
 * built for another role throws ClassCastException.
 */
package com.obdarel.sdk.pri_mini;

import android.os.Handler;
import android.os.SystemClock;
import android.util.LruCache;

import attributes.TypeAttributesFactory;
import bits.BitInput;
import breakpoint.BreakpointInfo;
import cache.BoundedCache;
import callbacks.TaggedCallback;
import com.elronor.wego_frame.activity.MultiTargetCallback;
import com.elronor.wego_wallet.fragment.record.DateHeaderDecoration;
import com.elronor.wego_wallet.fragment.record.FragmentHolder;
import common.LongSet;
import common.TripleArgRunnable;
import core.CoreInstallListener;
import dispatch.ChunkRunnable;
import dispatch.ConnectEndRunnable;
import dispatch.HeadersRunnable;
import download.DialogXInternalKit;
import download.DownloadListener;
import download.DownloadTask;
import download.cause.EndCause;
import download.cause.ResumeCause;
import engine.EngineCallback;
import functions.IndexFunction;
import loading.GetMGInfoStage;
import loading.LoadCoreStage;
import game.loading.LoadingCallback;
import game.loading.LoadingStateHandler;
import loading.stage.LoadingStage;
import concurrent.io.RefCountedLocks;
import mutability.MutabilityConverter;
import preload.GamePreloader;
import report.StageLog;
import app.download2.GameRuntime;
import selector.RuntimeSelector;
import shared.Defaults;
import stream.ByteInput;
import strings.StringUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudListenerGetMGInfo;
import tech.sud.mgp.logger.SudLogger;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #kind}; {@link #value} holds the state for that kind.
 */
public final class TaggedHolder
  implements DownloadListener,
             ISudListenerGetMGInfo,
             EngineCallback,
             CoreInstallListener,
             kotlin.reflect.jvm.internal.impl.utils.a,
             org.java_websocket.client.a,
             Converter
{
  /**
   * Role selector. dispatchComplete, onFailure, onSuccess and size2 branch on it: 6 deletes the
   * finished file, 8 takes the preloader path, and 5 reads an LruCache. The (size, mode)
   * constructor uses 13 for a code tree and 14 for an ArrayList.
   */
  public int kind;
  /**
   * State for the current role. Its runtime type must match what the called method casts it to: a
   * Handler for download dispatch, int[] for the code tree, ArrayList for the list methods, Stack
   * for rebalanceStack, and Queue for obtain.
   */
  public Object value;

  public TaggedHolder() {
    // The int constructor does not fill mode 2, so value stays null. Only methods that never read
    // value work on a default-built holder.
    this(2);
  }

  /**
   * Reads a run-length encoded table of code lengths and builds the matching canonical code tree.
   */
  public static TaggedHolder readTree(int totalValues, ByteInput input) throws IOException {
    // Zero is accepted and gives empty length and code arrays. Only negative totals are rejected
    // here.
    if (totalValues < 0) {
      throw new IllegalArgumentException(StringUtils.join("totalNumberOfValues must be bigger than 0, is ", totalValues));
    }
    // The stored byte is the entry count minus one. An end-of-stream result of -1 becomes 0, which
    // the next check rejects as a truncated header.
    int encodedSize = input.read() + 1;
    if (encodedSize == 0) {
      throw new IOException("Cannot read the size of the encoded tree, unexpected end of stream");
    }
    byte[] encoded = new byte[encodedSize];
    // The helper fills the buffer and returns how many bytes it read. A short count means the
    // encoded table was cut off.
    if (com.facebook.appevents.cloudbridge.d_2.b(input, encoded, 0, encodedSize) != encodedSize) {
      throw new EOFException();
    }
    int[] lengths = new int[totalValues];
    int position = 0;
    int maxLength = 0;
    for (int k = 0; k < encodedSize; k++) {
      byte entry = encoded[k];
      // Each entry packs a run. The high nibble is the repeat count minus one and the low nibble
      // is the code length minus one, so both range 1..16. For example, 0x23 gives three
      // consecutive symbols a 4-bit code.
      int count = ((entry & 0xf0) >> 4) + 1;
      // Guards against runs that write past the lengths array. Symbols that no run reaches keep
      // length 0.
      if (position + count > totalValues) {
        throw new IOException("Number of values exceeds given total number of values");
      }
      int length = (entry & 0xf) + 1;
      for (int n = 0; n < count; n++) {
        lengths[position] = length;
        position++;
      }
      // The longest length seen becomes the depth of the tree built below.
      maxLength = Math.max(maxLength, length);
    }
    int[] permutation = new int[totalValues];
    for (int k = 0; k < totalValues; k++) {
      permutation[k] = k;
    }
    // sort symbols by code length, keeping symbol order within equal lengths
    int[] sortedLengths = new int[totalValues];
    int sortedIndex = 0;
    // This is a stable bucket sort. For each candidate length it scans every symbol in index
    // order, so symbols with equal lengths keep their original order in permutation.
    for (int length = 0; length < totalValues; length++) {
      for (int k = 0; k < totalValues; k++) {
        if (lengths[k] == length) {
          sortedLengths[sortedIndex] = length;
          permutation[sortedIndex] = k;
          sortedIndex++;
        }
      }
    }
    int[] codes = new int[totalValues];
    int code = 0;
    int codeIncrement = 0;
    int lastLength = 0;
    // Codes are assigned from the longest lengths backward as 16-bit left-aligned values. Sorted
    // lengths [1,2,2] give 0x0000 to the last symbol, 0x4000 to the middle one (increment 1<<14),
    // and 0x8000 to the first. These are the bit strings 00, 01 and 1.
    for (int k = totalValues - 1; k >= 0; k--) {
      code += codeIncrement;
      int length = sortedLengths[k];
      if (length != lastLength) {
        // The shift parses as 1 << (16 - length), so a one-bit code steps by 0x8000 and a 16-bit
        // code steps by 1.
        codeIncrement = 1 << 16 - length;
        lastLength = length;
      }
      codes[permutation[k]] = code;
    }
    // Mode 13 allocates a complete tree deep enough for the longest code, with every slot set to
    // unassigned.
    TaggedHolder tree = new TaggedHolder(maxLength, 13);
    for (int k = 0; k < totalValues; k++) {
      int length = lengths[k];
      // Zero-length symbols have no code and get no leaf, so readSymbol can never return them.
      if (length > 0) {
        // Shifting by 16 moves the left-aligned code to the top of the int. Reversing then puts
        // its first bit at bit 0, so assignCode can take bits with code & 1. For example, 0x8000
        // becomes 0x80000000 and reverses to 1, and with length 1 it lands at root child 2.
        tree.assignCode(0, Integer.reverse(codes[k] << 16), length, k);
      }
    }
    return tree;
  }

  /**
   * For kind 6 the task's file is deleted if it exists, and a failed delete raises IOException.
   * Every other kind forwards completion to the task's listener, either directly or through a
   * runnable posted to the Handler when autoCallbackToUiThread is set.
   */
  @Override
  public final void dispatchComplete(DownloadTask requestExchange) {
    try {
      switch (this.kind) {
        case 6: {
          File file = requestExchange.getFile();
          if (file != null && file.exists() && !file.delete()) {
            throw new IOException("Delete file failed!");
          }
          return;
        }
        default: {
          int mode = requestExchange.id;
          com.kongzue.dialogx.dialogs.a.y(DialogXInternalKit.instance().monitor);
          if (requestExchange.autoCallbackToUiThread) {
            ((Handler) this.value).post(new androidx.appcompat.app.u0_2(17, requestExchange));
          } else {
            requestExchange.listener.dispatchComplete(requestExchange);
          }
          return;
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow analysis.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same routing as the other dispatch methods. When the task wants callbacks on the Handler's
   * thread, a runnable carrying the task and breakpoint info is posted there. Otherwise the
   * listener runs on the calling thread.
   */
  @Override
  public final void dispatchResponse(DownloadTask requestExchange, BreakpointInfo request) {
    int mode = requestExchange.id;
    com.kongzue.dialogx.dialogs.a.y(DialogXInternalKit.instance().monitor);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new androidx.appcompat.widget.k_2(22, requestExchange, request, 0));
    } else {
      requestExchange.listener.dispatchResponse(requestExchange, request);
    }
  }

  /**
   * value must be a LoadCoreStage. The install is written to both the stage log and the logger.
   * Then, unless the stage was already destroyed, the core path field is reset and the LoadCore
   * step is reported finished to the stage's handler.
   */
  @Override
  public final void onCoreInstalled(String abi) {
    StageLog.record("isCoreInstalled isInstalled=true  abi:".concat(abi), "SudGameLoadingStageLoadCore");
    SudLogger.d(LoadCoreStage.TAG, "isCoreInstalled isInstalled=true  abi:".concat(abi));
    LoadCoreStage stage = (LoadCoreStage) this.value;
    // Stops step callbacks once the stage is torn down, so a late install result cannot advance a
    // finished or cancelled load.
    if (!stage.destroyed) {
      stage.loadInfo.etCorePath = "";
      LoadingStage loadCore = LoadingStage.LoadCore;
      ((LoadingStateHandler) stage.callback).onStepFinished(loadCore);
    }
  }

  /**
   * Delegates to the converter held in value and wraps the outcome in Optional. A null conversion
   * becomes Optional.empty() rather than null.
   */
  @Override
  public final Object convert(Object body) {
    ResponseBody responseBody = (ResponseBody) body;
    return Optional.ofNullable(((Converter) this.value).convert(responseBody));
  }

  /**
   * Uses the same runnable class as dispatchTiming and dispatchCompleted. Here the trailing
   * argument is 0, where those two pass 1 and 2.
   */
  @Override
  public final void dispatchChunk(DownloadTask requestExchange, int offset, long chunk) {
    int mode = requestExchange.id;
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new ChunkRunnable(requestExchange, offset, chunk, 0));
    } else {
      requestExchange.listener.dispatchChunk(requestExchange, offset, chunk);
    }
  }

  /**
   * Header maps go through the same thread choice. The posted runnable uses type code 23, where
   * dispatchResponse uses 22.
   */
  @Override
  public final void dispatchHeaders(DownloadTask requestExchange, Map headers) {
    int mode = requestExchange.id;
    Objects.toString(headers);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new androidx.appcompat.widget.k_2(23, requestExchange, headers, 0));
    } else {
      requestExchange.listener.dispatchHeaders(requestExchange, headers);
    }
  }

  /**
   * HeadersRunnable is built with 1 here and with 0 in dispatchMetadata. Those are its only two
   * uses in this class.
   */
  @Override
  public final void dispatchInfo(DownloadTask requestExchange, int code, Map headers) {
    int mode = requestExchange.id;
    Objects.toString(headers);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new HeadersRunnable(code, 1, requestExchange, headers));
    } else {
      requestExchange.listener.dispatchInfo(requestExchange, code, headers);
    }
  }

  /**
   * The full stack trace goes to the stage log. If the stage is still live, the LoadCore step
   * fails with code -1 and the throwable's toString as its message.
   */
  @Override
  public final void onCoreError(Throwable error) {
    StageLog.record("isCoreInstalled error:" + StageLog.stackTrace(error), "SudGameLoadingStageLoadCore");
    LoadCoreStage stage = (LoadCoreStage) this.value;
    if (!stage.destroyed) {
      LoadingStage loadCore = LoadingStage.LoadCore;
      String message = error.toString();
      ((LoadingStateHandler) stage.callback).onStepFailed(loadCore, -1, message);
    }
  }

  /**
   * Forwards block completion, offset and length included, by the same Handler-or-direct rule as
   * the other dispatch methods.
   */
  @Override
  public final void dispatchCompleted(DownloadTask requestExchange, int offset, long length) {
    int mode = requestExchange.id;
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new ChunkRunnable(requestExchange, offset, length, 2));
    } else {
      requestExchange.listener.dispatchCompleted(requestExchange, offset, length);
    }
  }

  /**
   * Before dispatching, a task with a positive minIntervalMillis gets the current uptime stored in
   * lastCallbackTimestamp. A task with no interval keeps its timestamp unchanged.
   */
  @Override
  public final void dispatchTiming(DownloadTask requestExchange, int offset, long increase) {
    if (requestExchange.minIntervalMillis > 0) {
      long uptimeMillis = SystemClock.uptimeMillis();
      requestExchange.lastCallbackTimestamp.set(uptimeMillis);
    }
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new ChunkRunnable(requestExchange, offset, increase, 1));
    } else {
      requestExchange.listener.dispatchTiming(requestExchange, offset, increase);
    }
  }

  /**
   * Returns the class descriptors of the supertypes of the given class descriptor.
   */
  @Override
  public final Iterable j(Object node) {
    // value holds the object whose f method maps each class descriptor found below. The result
    // keeps only non-null mappings, so it can be shorter than the supertype collection or empty.
    kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2 settings = (kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2) this.value;
    kotlin.reflect.jvm.internal.impl.descriptors.h_2 descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.f_2) node;
    Collection supertypes = descriptor.c().l();
    ArrayList result = new ArrayList<>();
    for (Object item : (Iterable) supertypes) {
      kotlin.reflect.jvm.internal.impl.types.x_2 supertype = (kotlin.reflect.jvm.internal.impl.types.x_2) item;
      kotlin.reflect.jvm.internal.impl.descriptors.h_2 declared = supertype.u0().b();
      kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g_2 mapped = null;
      kotlin.reflect.jvm.internal.impl.descriptors.h_2 original;
      if (declared != null) {
        original = declared.a();
      } else {
        original = null;
      }
      kotlin.reflect.jvm.internal.impl.descriptors.f_2 classDescriptor;
      // Classifiers that are not f_2 descriptors, and supertypes with no classifier at all, are
      // skipped rather than failing the call.
      if (original instanceof kotlin.reflect.jvm.internal.impl.descriptors.f_2) {
        classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.f_2) original;
      } else {
        classDescriptor = null;
      }
      if (classDescriptor != null) {
        mapped = settings.f(classDescriptor);
      }
      if (mapped != null) {
        result.add(mapped);
      }
    }
    return result;
  }

  /**
   * The posted runnable is a TripleArgRunnable with type code 7. dispatchFailure uses 8 for the
   * same class.
   */
  @Override
  public final void dispatchRequest(DownloadTask requestExchange, BreakpointInfo request, ResumeCause code) {
    int mode = requestExchange.id;
    com.kongzue.dialogx.dialogs.a.y(DialogXInternalKit.instance().monitor);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new TripleArgRunnable(requestExchange, request, code, 7));
    } else {
      requestExchange.listener.dispatchRequest(requestExchange, request, code);
    }
  }

  /**
   * Passes block index, response code and status map through unchanged to the listener, on either
   * thread.
   */
  @Override
  public final void dispatchStatus(DownloadTask requestExchange, int blockIndex, int responseCode, Map status) {
    int mode = requestExchange.id;
    Objects.toString(status);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new ConnectEndRunnable(blockIndex, responseCode, requestExchange, status));
    } else {
      requestExchange.listener.dispatchStatus(requestExchange, blockIndex, responseCode, status);
    }
  }

  /**
   * Failure causes go to the listener by the same rule. The runnable carries the cause and the
   * exception, so both reach the listener together.
   */
  @Override
  public final void dispatchFailure(DownloadTask requestExchange, EndCause code, Exception exception) {
    if (code == EndCause.ERROR) {
      int mode = requestExchange.id;
      Objects.toString(code);
      Objects.toString(exception);
    }
    com.kongzue.dialogx.dialogs.a.y(DialogXInternalKit.instance().monitor);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new TripleArgRunnable(requestExchange, code, exception, 8));
    } else {
      requestExchange.listener.dispatchFailure(requestExchange, code, exception);
    }
  }

  /**
   * Per-block metadata follows the same thread choice as headers.
   */
  @Override
  public final void dispatchMetadata(DownloadTask requestExchange, int blockIndex, Map metadata) {
    int mode = requestExchange.id;
    Objects.toString(metadata);
    if (requestExchange.autoCallbackToUiThread) {
      ((Handler) this.value).post(new HeadersRunnable(blockIndex, 0, requestExchange, metadata));
    } else {
      requestExchange.listener.dispatchMetadata(requestExchange, blockIndex, metadata);
    }
  }

  /**
   * value must be an ArrayList, such as the one the (size, 14) constructor creates.
   */
  public final void add2(Object element) {
    ((ArrayList) this.value).add(element);
  }

  /**
   * Kind 8 logs and hands the code and message to the preloader in value. Every other kind treats
   * value as a GetMGInfoStage, records the failure, and fails the GetMGInfo step unless the stage
   * was destroyed, keeping the original code and message.
   */
  @Override
  public final void onFailure(int code, String errorMessage) {
    switch (this.kind) {
      case 8:
        SudLogger.e(GamePreloader.TAG, "preload getMGInfo failure retCode=" + code + " retMsg=" + errorMessage);
        ((GamePreloader) this.value).onPreloadFailed(code, errorMessage);
        return;
      default: {
        StageLog.record("getMGInfo failure retCode=" + code + " retMsg=" + errorMessage, "SudGameLoadingStageGetMGInfo");
        SudLogger.e(GetMGInfoStage.TAG, "getMGInfo failure retCode=" + code + " retMsg=" + errorMessage);
        GetMGInfoStage stage = (GetMGInfoStage) this.value;
        if (!stage.destroyed) {
          LoadingStage getMGInfo = LoadingStage.GetMGInfo;
          ((LoadingStateHandler) stage.callback).onStepFailed(getMGInfo, code, errorMessage);
        }
        return;
      }
    }
  }

  /**
   * Kind 8 acts only while the preloader is active. A null info or an engine other than 1 fails
   * with -10100. Otherwise the preloader's runtimeLoader loads that engine with a kind-12
   * TaggedCallback holding the preloader and the info.
   */
  @Override
  public final void onSuccess(GameInfo gameInfo) {
    switch (this.kind) {
      case 8: {
        GamePreloader preloader = (GamePreloader) this.value;
        if (preloader.active) {
          if (gameInfo == null) {
            preloader.onPreloadFailed(-10100, "gameInfo is null");
          } else if (1 != gameInfo.engine) {
            preloader.onPreloadFailed(-10100, "This sdk not support engine=" + gameInfo.engine + " of game runtime.");
          } else {
            SudLogger.i(GamePreloader.TAG, "preload getMGInfo success " + gameInfo.toString());
            GamePreloader target = (GamePreloader) this.value;
            target.runtimeLoader.load(gameInfo.engine, new TaggedCallback(target, gameInfo, 12));
          }
        }
        return;
      }
      default: {
        SudLogger.i(GetMGInfoStage.TAG, "getMGInfo success " + String.valueOf(gameInfo));
        GetMGInfoStage stage = (GetMGInfoStage) this.value;
        // The result is stored before the destroyed and null checks, so the stage keeps the latest
        // info even when no callback follows.
        stage.gameInfo = gameInfo;
        if (!stage.destroyed) {
          if (gameInfo == null) {
            ((LoadingStateHandler) stage.callback).onStepFailed(LoadingStage.GetMGInfo, -10100, "gameInfo is null");
            return;
          }
          int engine = gameInfo.engine;
          if (1 != engine) {
            // unityFrameworkType is read back from the stage's stored info, which is the same
            // object just checked.
            String message = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.",
                engine, ((GetMGInfoStage) this.value).gameInfo.unityFrameworkType);
            LoadingCallback callback = ((GetMGInfoStage) this.value).callback;
            LoadingStage getMGInfo = LoadingStage.GetMGInfo;
            ((LoadingStateHandler) callback).onStepFailed(getMGInfo, -10100, message);
          } else {
            long mgId = gameInfo.mgId;
            String version = gameInfo.version;
            // A kind-9 MultiTargetCallback wrapping this holder receives the core-load result, so
            // the flow returns to this stage holder.
            MultiTargetCallback callback = new MultiTargetCallback(this, 9);
            RuntimeSelector selector = stage.runtimeSelector;
            GameRuntime runtime;
            if (1 == engine) {
              runtime = selector.primaryRuntime;
            } else {
              if (5 != engine) {
                return;
              }
              runtime = selector.secondaryRuntime;
            }
            // The core is requested with the game's engine, id and version taken from the returned
            // info.
            runtime.loadCore(engine, mgId, version, callback);
          }
        }
        return;
      }
    }
  }

  /**
   * Appends the elements of an array, collection, iterable or iterator.
   */
  public final void addSpread(Object elements) {
    // A null argument is ignored instead of being treated as an error.
    if (elements == null) {
      return;
    }
    // Arrays reserve capacity once and then bulk-add, and empty arrays are skipped. Primitive
    // arrays such as int[] are neither Object[] nor Iterable, so they reach the exception below.
    if (elements instanceof Object[]) {
      Object[] array = (Object[]) elements;
      if (array.length > 0) {
        ArrayList list = (ArrayList) this.value;
        list.ensureCapacity(list.size() + array.length);
        Collections.addAll((ArrayList) this.value, array);
      }
    } else if (elements instanceof Collection) {
      ((ArrayList) this.value).addAll((Collection) elements);
    } else if (elements instanceof Iterable) {
      for (Object element : (Iterable) elements) {
        ((ArrayList) this.value).add(element);
      }
    } else {
      if (!(elements instanceof Iterator)) {
        throw new UnsupportedOperationException("Don't know how to spread " + String.valueOf(elements.getClass()));
      }
      // The iterator is consumed, so the caller gets it back exhausted.
      Iterator iterator = (Iterator) elements;
      while (iterator.hasNext()) {
        ((ArrayList) this.value).add(iterator.next());
      }
    }
  }

  /**
   * Walks the code tree bit by bit; returns -1 at end of input.
   */
  public final int readSymbol(BitInput bitReader) throws IOException {
    // Starts at the root, index 0.
    int node = 0;
    int bit;
    int entry;
    while (true) {
      // Bits are read one at a time. End of input partway through a code returns -1 rather than a
      // partial symbol.
      bit = (int) bitReader.readBits(1);
      if (bit == -1) {
        return -1;
      }
      // Children of node n sit at 2n+1 for bit 0 and 2n+2 for bit 1, matching the layout
      // assignCode writes.
      int child = node * 2 + 1 + bit;
      entry = ((int[]) this.value)[child];
      // -2 marks an inner node, so descent continues. Any other value stops the walk.
      if (entry != -2) {
        break;
      }
      node = child;
    }
    // -1 means the bits led to a slot no code reached, so the input does not match this tree. For
    // example, reading 1 at the root of the [1,2,2] tree returns the symbol at index 2
    // immediately.
    if (entry == -1) {
      throw new IOException("The child " + bit + " of node at index " + node + " is not defined");
    }
    return entry;
  }

  /**
   * Stores the symbol at the leaf reached by following the code bits; inner nodes are marked with -2.
   */
  public final void assignCode(int node, int code, int bitsLeft, int symbol) {
    // Once every bit is used the current node is the leaf. A slot that is no longer -1 means two
    // symbols share a code, which is rejected.
    if (bitsLeft == 0) {
      int[] tree = (int[]) this.value;
      if (tree[node] != -1) {
        throw new IllegalArgumentException(StringUtils.endWith(StringUtils.startBuilder("Tree value at index ", node,
            " has already been assigned ("), ((int[]) this.value)[node], ")"));
      }
      tree[node] = symbol;
    } else {
      ((int[]) this.value)[node] = -2;
      // The low bit picks the child. The unsigned shift brings the next bit down and fills the top
      // with zeros, so a negative reversed code is handled the same way.
      assignCode(node * 2 + 1 + (code & 1), code >>> 1, bitsLeft - 1, symbol);
    }
  }

  /**
   * Pushes the leaves of a rope onto the stack, concatenating pieces so the stack stays balanced.
   */
  public final void rebalanceStack(kotlin.reflect.jvm.internal.impl.protobuf.f_2 input) {
    // When input.g() is true, the piece is pushed, merging with short stack entries first if
    // needed. Otherwise it must be an f0_2, and its halves c and d are handled recursively, left
    // before right, so pieces reach the stack in order.
    if (input.g()) {
      int size = input.size();
      int[] minLengths = kotlin.reflect.jvm.internal.impl.protobuf.f0_2.h;
      // A miss returns -(insertion)-1, and the two steps turn it into insertion-1, the last table
      // entry not above size. For example, -5 becomes -4 and then 3.
      int depth = Arrays.binarySearch(minLengths, size);
      if (depth < 0) {
        depth++;
        depth = -depth - 1;
      }
      // A top piece shorter than the bound one step deeper must be merged before input can go on
      // the stack.
      int nextLength = minLengths[depth + 1];
      Stack stack = (Stack) this.value;
      if (!stack.isEmpty()
          && ((kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.peek()).size() < nextLength) {
        // Pieces shorter than the current depth's bound are popped and joined on the left, so
        // prefix keeps left-to-right order.
        int depthLength = minLengths[depth];
        kotlin.reflect.jvm.internal.impl.protobuf.f_2 prefix = (kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.pop();
        while (!stack.isEmpty()
            && ((kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.peek()).size() < depthLength) {
          kotlin.reflect.jvm.internal.impl.protobuf.f_2 left = (kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.pop();
          prefix = new kotlin.reflect.jvm.internal.impl.protobuf.f0_2(left, prefix);
        }
        // input always goes to the right of what it is joined with, so content order is preserved.
        kotlin.reflect.jvm.internal.impl.protobuf.f0_2 combined = new kotlin.reflect.jvm.internal.impl.protobuf.f0_2(prefix,
            input);
        // The merged piece keeps absorbing the stack top while that top is shorter than the bound
        // one step above the merged piece's depth, found from combined.b the same way.
        while (!stack.isEmpty()) {
          int[] lengths = kotlin.reflect.jvm.internal.impl.protobuf.f0_2.h;
          int combinedDepth = Arrays.binarySearch(lengths, combined.b);
          if (combinedDepth < 0) {
            combinedDepth++;
            combinedDepth = -combinedDepth - 1;
          }
          combinedDepth++;
          int limit = lengths[combinedDepth];
          if (((kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.peek()).size() >= limit) {
            break;
          }
          kotlin.reflect.jvm.internal.impl.protobuf.f_2 left = (kotlin.reflect.jvm.internal.impl.protobuf.f_2) stack.pop();
          combined = new kotlin.reflect.jvm.internal.impl.protobuf.f0_2(left, combined);
        }
        stack.push(combined);
        return;
      }
      // With an empty stack or a top piece long enough, input is pushed unchanged.
      stack.push(input);
    } else {
      // Only f0_2 can be split, so any other unmatched type is rejected.
      if (!(input instanceof kotlin.reflect.jvm.internal.impl.protobuf.f0_2)) {
        String type = String.valueOf(input.getClass());
        int capacity = type.length() + 49;
        String message = StringUtils.appendAll(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", type);
        throw new IllegalArgumentException(message);
      }
      kotlin.reflect.jvm.internal.impl.protobuf.f0_2 rope = (kotlin.reflect.jvm.internal.impl.protobuf.f0_2) input;
      rebalanceStack(rope.c);
      rebalanceStack(rope.d);
    }
  }

  /**
   * Applies the nullability and mutability qualifiers to a simple type and its arguments.
   */
  public final androidx.appcompat.widget.a enhanceType(kotlin.reflect.jvm.internal.impl.types.c0_2 cType, IndexFunction qualifiers,
      int index, TypeComponentPosition typeComponentPosition, boolean isRaw, boolean inRawContext) {
    TypeComponentPosition inflexible = TypeComponentPosition.INFLEXIBLE;
    // Arguments are left untouched only when both isRaw and inRawContext are true.
    boolean enhanceArguments = !(inRawContext && isRaw);
    // An inflexible type without arguments has nothing to change. The result carries a null type
    // and consumes one qualifier index.
    if (typeComponentPosition == inflexible && cType.s0().isEmpty()) {
      return new androidx.appcompat.widget.a(null, 1, false);
    }
    kotlin.reflect.jvm.internal.impl.descriptors.h_2 classifier = cType.u0().b();
    if (classifier == null) {
      return new androidx.appcompat.widget.a(null, 1, false);
    }
    // Qualifiers are looked up by index. The type takes this index, and its arguments take the
    // following ones in pre-order.
    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d_2 enhancement =
        (kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d_2) qualifiers.invoke(index);
    kotlin.reflect.jvm.internal.impl.descriptors.h_2 enhancedClassifier;
    enhanceClassifier: {
      // Mutability only changes on flexible bounds of class types. READ_ONLY on the lower bound
      // maps a class found in d_2.j to its listed counterpart, and MUTABLE on the upper bound maps
      // a class found in d_2.k through MutabilityConverter.
      if (typeComponentPosition != inflexible && classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.f_2) {
        if (enhancement.b == MutabilityQualifier.READ_ONLY && typeComponentPosition == TypeComponentPosition.FLEXIBLE_LOWER) {
          kotlin.reflect.jvm.internal.impl.descriptors.f_2 classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.f_2) classifier;
          kotlin.reflect.jvm.internal.impl.name.e_2 fqName = kotlin.reflect.jvm.internal.impl.resolve.d_2.g(classDescriptor);
          HashMap mutableToReadOnly = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.j;
          if (mutableToReadOnly.containsKey(fqName)) {
            kotlin.reflect.jvm.internal.impl.name.c_2 readOnlyId = (kotlin.reflect.jvm.internal.impl.name.c_2) mutableToReadOnly
                .get(kotlin.reflect.jvm.internal.impl.resolve.d_2.g(classDescriptor));
            // Reached only if the key is present but mapped to null.
            if (readOnlyId == null) {
              throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
            }
            enhancedClassifier = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.b_2.e(classDescriptor).j(readOnlyId);
            break enhanceClassifier;
          }
        }
        MutabilityQualifier mutable = MutabilityQualifier.MUTABLE;
        if (enhancement.b == mutable && typeComponentPosition == TypeComponentPosition.FLEXIBLE_UPPER) {
          kotlin.reflect.jvm.internal.impl.descriptors.f_2 classDescriptor = (kotlin.reflect.jvm.internal.impl.descriptors.f_2) classifier;
          kotlin.reflect.jvm.internal.impl.name.e_2 fqName = kotlin.reflect.jvm.internal.impl.resolve.d_2.g(classDescriptor);
          if (kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.k.containsKey(fqName)) {
            enhancedClassifier = MutabilityConverter.toMutable(classDescriptor);
          } else {
            enhancedClassifier = null;
          }
        } else {
          enhancedClassifier = null;
        }
      } else {
        enhancedClassifier = null;
      }
    }
    Boolean enhancedNullability;
    // Inflexible types never get a nullability change. Otherwise switch-map case 1 forces
    // nullable, case 2 forces not-null, and anything else leaves it as is.
    if (typeComponentPosition != inflexible) {
      NullabilityQualifier nullability = enhancement.a;
      int nullabilityCase;
      if (nullability == null) {
        nullabilityCase = -1;
      } else {
        nullabilityCase = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.m_2.$SwitchMap$kotlin$reflect$jvm$internal$impl$load$java$typeEnhancement$NullabilityQualifier[nullability.ordinal()];
      }
      if (nullabilityCase == 1) {
        enhancedNullability = Boolean.TRUE;
      } else if (nullabilityCase == 2) {
        enhancedNullability = Boolean.FALSE;
      } else {
        enhancedNullability = null;
      }
    } else {
      enhancedNullability = null;
    }
    kotlin.reflect.jvm.internal.impl.types.w0_2 typeConstructor;
    // Without a replacement classifier, or one lacking a constructor, the original constructor
    // keeps its parameters.
    if (enhancedClassifier == null || (typeConstructor = enhancedClassifier.c()) == null) {
      typeConstructor = cType.u0();
    }
    int argumentIndex = index + 1;
    Iterable arguments = cType.s0();
    Iterable parameters = typeConstructor.getParameters();
    Iterator argumentIterator = arguments.iterator();
    Iterator parameterIterator = parameters.iterator();
    // Arguments pair with parameters up to the shorter list, and any extra arguments are dropped.
    ArrayList enhancedArguments = new ArrayList<>(Math.min(kotlin.collections.s_2.N0(arguments),
        kotlin.collections.s_2.N0(parameters)));
    while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
      Object next = argumentIterator.next();
      kotlin.reflect.jvm.internal.impl.descriptors.y0_2 parameter = (kotlin.reflect.jvm.internal.impl.descriptors.y0_2) parameterIterator.next();
      kotlin.reflect.jvm.internal.impl.types.b1_2 arg = (kotlin.reflect.jvm.internal.impl.types.b1_2) next;
      LongSet enhanced;
      // With argument enhancement off, each argument consumes zero indices, so later arguments
      // reuse argumentIndex.
      if (!enhanceArguments) {
        enhanced = new LongSet(null, 0);
      } else if (!arg.a()) {
        enhanced = enhanceUnwrapped(arg.getType().x0(), qualifiers, argumentIndex, inRawContext);
      } else if (((kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d_2) qualifiers.invoke(argumentIndex)).a
          == NullabilityQualifier.FORCE_FLEXIBILITY) {
        kotlin.reflect.jvm.internal.impl.types.m1_2 unwrapped = arg.getType().x0();
        enhanced = new LongSet(kotlin.reflect.jvm.internal.impl.types.y_2.a(FlexibleTypes.lowerIfFlexible(unwrapped).B0_2(false),
            FlexibleTypes.upperIfFlexible(unwrapped).B0_2(true)), 1);
      } else {
        enhanced = new LongSet(null, 1);
      }
      // Steps past everything the argument consumed. A type at index 0 with two simple arguments
      // uses indices 1 and 2 and ends with subtreeSize 3.
      argumentIndex += enhanced.subtreeSize;
      kotlin.reflect.jvm.internal.impl.types.x_2 enhancedType = (kotlin.reflect.jvm.internal.impl.types.x_2) enhanced.type;
      kotlin.reflect.jvm.internal.impl.types.c1 projection;
      // An enhanced argument keeps its variance. An argument is also re-projected when only the
      // classifier changed. Otherwise the entry is a projection of the parameter when the
      // classifier changed, or null.
      if (enhancedType != null) {
        Variance variance = arg.b();
        projection = kotlin.reflect.jvm.internal.impl.types.typeUtil.a.f(enhancedType, variance, parameter);
      } else if (enhancedClassifier != null && !arg.a()) {
        kotlin.reflect.jvm.internal.impl.types.x_2 type = arg.getType();
        Variance variance = arg.b();
        projection = kotlin.reflect.jvm.internal.impl.types.typeUtil.a.f(type, variance, parameter);
      } else {
        projection = enhancedClassifier != null ? kotlin.reflect.jvm.internal.impl.types.k1_2.l(parameter) : null;
      }
      enhancedArguments.add(projection);
    }
    int subtreeSize = argumentIndex - index;
    // With no classifier change, no nullability change and every argument entry null, the type is
    // reported unchanged. Its subtree size still counts.
    if (enhancedClassifier == null && enhancedNullability == null) {
      // nothing changed when no argument was enhanced either
      boolean allUnchanged = true;
      for (Object projection : enhancedArguments) {
        if (projection != null) {
          allUnchanged = false;
          break;
        }
      }
      if (allUnchanged) {
        return new androidx.appcompat.widget.a(null, subtreeSize, false);
      }
    }
    // The original annotations are joined by marker annotations only for the parts that actually
    // changed. A single present entry is used directly, and several are combined into a j_2.
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2[] annotations = new kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2[3];
    annotations[0] = cType.getAnnotations();
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2 mutabilityAnnotations = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.n_2.b;
    annotations[1] = enhancedClassifier == null ? null : mutabilityAnnotations;
    kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2 nullabilityAnnotations = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.n_2.a;
    annotations[2] = enhancedNullability == null ? null : nullabilityAnnotations;
    ArrayList presentAnnotations = kotlin.collections.p.f0(annotations);
    int count = presentAnnotations.size();
    if (count == 0) {
      throw new IllegalStateException("At least one Annotations object expected".toString());
    }
    kotlin.reflect.jvm.internal.impl.types.p0_2 attributes = TypeAttributesFactory.fromAnnotations(count != 1
        ? new kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(kotlin.collections.w_2.G1(presentAnnotations))
        : (kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2) kotlin.collections.w_2.w1(presentAnnotations));
    Iterable originalArguments = cType.s0();
    Iterator enhancedIterator = enhancedArguments.iterator();
    Iterator originalIterator = originalArguments.iterator();
    ArrayList mergedArguments = new ArrayList<>(Math.min(kotlin.collections.s_2.N0(enhancedArguments),
        kotlin.collections.s_2.N0(originalArguments)));
    // An enhanced argument replaces the original one. A null entry keeps the original.
    while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
      Object next = enhancedIterator.next();
      kotlin.reflect.jvm.internal.impl.types.b1_2 original = (kotlin.reflect.jvm.internal.impl.types.b1_2) originalIterator.next();
      kotlin.reflect.jvm.internal.impl.types.b1_2 enhancedArgument = (kotlin.reflect.jvm.internal.impl.types.b1_2) next;
      if (enhancedArgument != null) {
        original = enhancedArgument;
      }
      mergedArguments.add(original);
    }
    // Nullability comes from the enhancement when set, and otherwise from cType.v0().
    kotlin.reflect.jvm.internal.impl.types.c0_2 result = kotlin.reflect.jvm.internal.impl.types.y_2.d(attributes, typeConstructor,
        mergedArguments, enhancedNullability != null ? enhancedNullability.booleanValue() : cType.v0(), null);
    // enhancement.c wraps the built type in e_2.
    if (enhancement.c) {
      result = new kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.e_2(result);
    }
    // The warning flag is raised only when nullability actually changed and enhancement.d is set.
    boolean nullabilityForWarning = enhancedNullability != null && enhancement.d;
    return new androidx.appcompat.widget.a(result, subtreeSize, nullabilityForWarning);
  }

  /**
   * Enhances a flexible or simple type; the result holds the enhanced type (or null) and the number of consumed indices.
   */
  public final LongSet enhanceUnwrapped(kotlin.reflect.jvm.internal.impl.types.m1_2 type, IndexFunction qualifiers, int index,
      boolean inRawContext) {
    // Error types are returned unchanged but still consume one index, so later positions stay
    // aligned.
    boolean isError = TypeChecks.isError(type);
    kotlin.reflect.jvm.internal.impl.types.m1_2 enhanced = null;
    if (isError) {
      return new LongSet(null, 1);
    }
    LongSet result;
    if (type instanceof kotlin.reflect.jvm.internal.impl.types.s_2) {
      boolean isRaw = type instanceof kotlin.reflect.jvm.internal.impl.types.b0_2;
      kotlin.reflect.jvm.internal.impl.types.s_2 flexible = (kotlin.reflect.jvm.internal.impl.types.s_2) type;
      // Both bounds are enhanced from the same starting index. Only the lower bound's consumed
      // count is reported, on the premise that both walk the same argument tree.
      androidx.appcompat.widget.a lower = enhanceType(flexible.b, qualifiers, index, TypeComponentPosition.FLEXIBLE_LOWER, isRaw, inRawContext);
      androidx.appcompat.widget.a upper = enhanceType(flexible.c, qualifiers, index, TypeComponentPosition.FLEXIBLE_UPPER, isRaw, inRawContext);
      kotlin.reflect.jvm.internal.impl.types.c0_2 lowerType = (kotlin.reflect.jvm.internal.impl.types.c0_2) lower.c;
      kotlin.reflect.jvm.internal.impl.types.c0_2 upperType = (kotlin.reflect.jvm.internal.impl.types.c0_2) upper.c;
      if (lowerType != null || upperType != null) {
        // With neither warning flag set, a new flexible type is built from each bound's enhanced
        // form or its original. Raw types get the f_2 form.
        if (!lower.a && !upper.a) {
          kotlin.reflect.jvm.internal.impl.types.c0_2 enhancedLower = lowerType != null ? lowerType : flexible.b;
          kotlin.reflect.jvm.internal.impl.types.c0_2 enhancedUpper = upperType != null ? upperType : flexible.c;
          if (isRaw) {
            enhanced = new kotlin.reflect.jvm.internal.impl.load.java.lazy.types.f_2(enhancedLower, enhancedUpper);
          } else {
            enhanced = kotlin.reflect.jvm.internal.impl.types.y_2.a(enhancedLower, enhancedUpper);
          }
        } else {
          kotlin.reflect.jvm.internal.impl.types.m1_2 combined;
          // If a flag is set, the upper result is paired with the lower result, or with itself
          // when the lower did not change. A lone lower result stands alone, and
          // inheritEnhancement attaches either to the original type.
          if (upperType != null) {
            combined = kotlin.reflect.jvm.internal.impl.types.y_2.a(lowerType != null ? lowerType : upperType, upperType);
          } else {
            combined = lowerType;
          }
          enhanced = FlexibleTypes.inheritEnhancement(type, combined);
        }
      }
      result = new LongSet(enhanced, lower.b);
    } else {
      // Anything that is neither flexible nor c0_2 reaches this branch and throws.
      if (!(type instanceof kotlin.reflect.jvm.internal.impl.types.c0_2)) {
        throw new NoWhenBranchMatchedException();
      }
      androidx.appcompat.widget.a simple = enhanceType((kotlin.reflect.jvm.internal.impl.types.c0_2) type, qualifiers, index,
          TypeComponentPosition.INFLEXIBLE, false, inRawContext);
      result = new LongSet(simple.a ? FlexibleTypes.inheritEnhancement(type, (kotlin.reflect.jvm.internal.impl.types.c0_2) simple.c)
          : (kotlin.reflect.jvm.internal.impl.types.c0_2) simple.c, simple.b);
    }
    return result;
  }

  /**
   * Takes a pooled key from the queue, or creates one, and sets its size and class.
   */
  public final top.zibin.luban.io.f_2 obtain(int memoryId, Class bitmapClass) {
    // A key is reused from the queue when one is available, so repeated lookups avoid allocation.
    // Otherwise a new key is built with this holder passed to its constructor.
    top.zibin.luban.io.h_2 pooled = (top.zibin.luban.io.h_2) ((Queue) this.value).poll();
    top.zibin.luban.io.f_2 key = (top.zibin.luban.io.f_2) (pooled == null ? new top.zibin.luban.io.f_2(this) : pooled);
    // Both fields are overwritten every time, so a reused key never carries a previous request's
    // values.
    key.b = memoryId;
    key.c = bitmapClass;
    return key;
  }

  /**
   * Kind 5 expects an LruCache in value. Every other kind expects an ArrayList.
   */
  public final int size2() {
    switch (this.kind) {
      case 5:
        return ((LruCache) this.value).size();
      default:
        return ((ArrayList) this.value).size();
    }
  }

  /**
   * ArrayList.toArray fills the given array when it is large enough and nulls the slot after the
   * last element. A shorter array gets a new one of the same type.
   */
  public final Object[] toArray2(Object[] array) {
    return ((ArrayList) this.value).toArray(array);
  }

  /**
   * Mode 13 builds a code tree of depth size, mode 14 an ArrayList with that initial capacity, and
   * any other mode a BoundedCache of that size.
   */
  public TaggedHolder(int size, int mode) {
    this.kind = mode;
    if (mode != 13) {
      if (mode != 14) {
        this.value = new BoundedCache(size);
        return;
      }
      this.value = new ArrayList<>(size);
      return;
    }
    // Depth is limited to 0..30 so the node count fits in an int array.
    if (size < 0 || size > 30) {
      throw new IllegalArgumentException(StringUtils.join("depth must be bigger than 0 and not bigger than 30 but is ", size));
    }
    // complete binary tree of the given depth, -1 marks unassigned nodes
    int[] tree = new int[(int) ((1L << size + 1) - 1L)];
    this.value = tree;
    // All slots start as -1, the unassigned marker that assignCode and readSymbol check.
    Arrays.fill(tree, -1);
  }

  /**
   * The argument is ignored. Every holder built this way has kind 16 and the shared default value.
   */
  public TaggedHolder(Object unused) {
    this.value = Defaults.DEFAULT;
    kind = 16;
  }

  /**
   * Stores any content under any kind without checking that they match.
   */
  public TaggedHolder(Object content, int mode) {
    this.kind = mode;
    this.value = content;
  }

  /**
   * Kind 19 keeps the given pattern object as is.
   */
  public TaggedHolder(kotlin.text.k_2 pattern) {
    this.kind = 19;
    this.value = pattern;
  }

  /**
   * Kind 1 wraps the holder in a new DateHeaderDecoration instead of storing it directly.
   */
  public TaggedHolder(FragmentHolder holder) {
    this.kind = 1;
    this.value = new DateHeaderDecoration(holder);
  }

  /**
   * Kind 18 with the caller's set. The int constructor also uses 18 but creates an empty HashSet.
   */
  public TaggedHolder(HashSet set) {
    this.kind = 18;
    this.value = set;
  }

  /**
   * Only the listed modes get a value. Every other mode leaves it null until it is assigned
   * directly.
   */
  public TaggedHolder(int mode) {
    this.kind = mode;
    if (mode == 6) {
      this.value = new RefCountedLocks();
    } else if (mode == 24) {
      this.value = new ArrayDeque<>(20);
    } else if (mode == 17) {
      this.value = new Stack<>();
    } else if (mode == 18) {
      this.value = new HashSet();
    } else if (mode == 21) {
      this.value = new ConcurrentHashMap<>();
    } else if (mode == 22) {
      this.value = new ThreadLocal<>();
    }
  }

  public TaggedHolder(com.kongzue.dialogx.dialogs.a dialog) {
    // The dialog is ignored. The result is kind 17 with an empty Stack, which is the state
    // rebalanceStack needs.
    this(17);
  }

  /**
   * Erasure removes the cast to T, so the original throwable propagates unchanged. The
   * RuntimeException return type lets callers write throw sneakyThrow(t).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
