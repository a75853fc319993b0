/*
 * Wraps several small callbacks in one class whose integer variant decides what some of them do:
 * the constructor taking a seed always sets 17, and the int constructor stores the given value.
 * Variant 7 picks the plain typeface path, variant 11 mutes the profile-install logging, and
 * variants 24, 25 and 27 give fixed toString texts. The static helpers stand alone: a lock-free
 * unlink from a shared linked map, back-stack entry creation, typeface building, mode lookup by
 * name, and a guarded shell read of a root-owned text file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CancellationException;

public class ProfileInstallerHelper implements NodeHitSource, InstallDiagnostics, IndexMapping, SlotCallback {
   public final int variant;

   public ProfileInstallerHelper(VariantSeed seed) {
      this.variant = 17;
   }

   // Unlinks the entry from the shared ordered chain, retrying until the compare-and-set succeeds.
   public static final void detachEntry(ProfileInstallerHelper entry) {
      AtomicState holder;
      LinkedEntries state;
      LinkedEntries next;
      // Each pass rebuilds an immutable copy from a fresh snapshot, so a lost compare-and-set just
      // recomputes from the newer state; if the entry is absent, next equals state and the loop
      // ends without writing.
      do {
         holder = EntryRegistry.state;
         state = (LinkedEntries)holder.getValue();
         LinkMap stack = state.links;
         EntryLink info = (EntryLink)stack.get(entry);
         if (info == null) {
            next = state;
         } else {
            Object prev = info.previous;
            Object nextEntry = info.next;
            LinkNode node = stack.root;
            // A null entry is hashed as 0, so removal still walks the trie with a valid hash.
            LinkNode updated = node.remove(entry != null ? entry.hashCode() : 0, 0, entry);
            if (node != updated) {
               // A root that disappears means the map is now empty, so the shared EMPTY instance
               // is used instead of a sized wrapper.
               if (updated == null) {
                  stack = LinkMap.EMPTY;
               } else {
                  stack = new LinkMap(updated, stack.size - 1);
               }
            }

            SharedMarkers marker = SharedMarkers.END;
            // END marks a chain end; only real neighbours are relinked so that each skips over the
            // removed entry.
            if (prev != marker) {
               Object found = stack.get(prev);
               EntryLink link = (EntryLink)found;
               stack = stack.put(prev, new EntryLink(link.previous, nextEntry));
            }

            if (nextEntry != marker) {
               Object found = stack.get(nextEntry);
               EntryLink link = (EntryLink)found;
               stack = stack.put(nextEntry, new EntryLink(prev, link.next));
            }

            Object first;
            // When the removed entry was the head (prev is END), its successor becomes the new
            // first; the tail is handled the same way below.
            if (prev != marker) {
               first = state.first;
            } else {
               first = nextEntry;
            }

            Object last;
            if (nextEntry != marker) {
               last = state.last;
            } else {
               last = prev;
            }

            next = new LinkedEntries(first, last, stack);
         }
      } while (state != next && !holder.compareAndSet(state, next));

   }

   public static BackStackEntry createSession(Context context, Destination sessionParams, Bundle arguments, LifecycleState hostState, StoreProvider storeProvider) {
      // Each call gets a fresh random UUID string as the entry id.
      String uuid = UUID.randomUUID().toString();
      return new BackStackEntry(context, sessionParams, arguments, hostState, storeProvider, uuid, null);
   }

   public static Typeface createTypeface(String familyName, WeightSpec weight, int style) {
      // With no family and regular style, the shared DEFAULT and DEFAULT_BOLD constants are
      // returned for normal and bold weight; other cases build a weighted typeface.
      if (style == 0 && PathUtils.equal(weight, WeightSpec.NORMAL) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      } else if (style == 0 && PathUtils.equal(weight, WeightSpec.BOLD) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT_BOLD;
      } else {
         Typeface baseTypeface = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0);
         // Only style 1 is treated as italic; any other value gives an upright face.
         boolean isItalic = style == 1;
         return Typeface.create(baseTypeface, weight.weight, isItalic);
      }
   }

   public static Typeface createTypefaceFromStyle(String familyName, WeightSpec weight, int style) {
      if (style == 0 && PathUtils.equal(weight, WeightSpec.NORMAL) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      } else {
         // Weight and style are folded into one platform style constant, which is then used with
         // the named family or the default one.
         int androidStyle = TypefaceStyles.toStyle(weight, style);
         return familyName != null && familyName.length() != 0 ? Typeface.create(familyName, androidStyle) : Typeface.defaultFromStyle(androidStyle);
      }
   }

   public static ModeKind findByName(String format) {
      EntryList entries = ModeKind.ENTRIES;
      ListCursor cursor = new ListCursor(0, entries);

      Object found;
      while(true) {
         if (cursor.hasNext()) {
            Object candidate = cursor.next();
            found = candidate;
            // Trimming and upper-casing with Locale.ROOT make the match case-blind, e.g. " abc "
            // compares as "ABC"; the input is normalised again for each candidate.
            if (!((ModeKind)candidate).key.equals(StringUtils.trim(format).toString().toUpperCase(Locale.ROOT))) {
               continue;
            }
            break;
         }

         found = null;
         break;
      }

      ModeKind kind = (ModeKind)found;
      // No matching key yields UNKNOWN rather than null.
      if (kind == null) {
         return ModeKind.UNKNOWN;
      }

      return kind;
   }

   private final void reset() {
   }

   private final void dispatch(int code, Object data) {
   }

   // Reads a root-owned protected file through the shell; a marker line reports that the file does not exist.
   public static ReadResult readTextFile(String path, int maxBytes, Integer tailLines) {
      // Single quotes in the path become '\'' so the whole path stays one shell word, e.g. a'b
      // becomes 'a'\''b'.
      String quotedPath = "'" + StringPrefixChecker.replaceAll(path, "'", "'\\''") + "'";
      String command = tailLines != null ? "tail -n " + tailLines.intValue() + " " + quotedPath : "cat " + quotedPath;
      String guard = buildSafetyCheck(quotedPath, maxBytes);
      // The existence test runs before the guard, so a missing path that is not a dangling link
      // prints the marker and exits 0, while a file that fails the guard exits 1.
      String script = IndentText.trimIndent("\n            if [ ! -e " + quotedPath + " ] && [ ! -L " + quotedPath + " ]; then\n                echo Z2_PROTECTED_TEXT_ABSENT=1\n                exit 0\n            fi\n            " + guard + " || exit 1\n            " + command + "\n        ");

      label81: {
         try {
            ShellResult result = ShellRunner.run(script, RunPurpose.OBSERVATION);
            // A non-zero exit, such as a failed guard, skips parsing and falls to the failure
            // result below.
            if (result.succeeded()) {
               List<String> lines = result.lines;
               // Only output that is exactly the marker line counts as a missing file; the marker
               // mixed with other lines is reported as a failure instead of being returned as
               // text.
               if (PathUtils.equal(lines, SingletonList.of("Z2_PROTECTED_TEXT_ABSENT=1"))) {
                  return ReadAbsent.INSTANCE;
               }

               if (lines != null && !lines.isEmpty()) {
                  Iterator iterator = lines.iterator();

                  while(iterator.hasNext()) {
                     String line = (String)iterator.next();
                     if (PathUtils.equal(line, "Z2_PROTECTED_TEXT_ABSENT=1")) {
                        return ReadFailed.INSTANCE;
                     }
                  }
               }

               String content = CollectionUtils.join(result.lines, "\n", null, null, null, 62);
               // The joined text is capped at 262144 characters whatever maxBytes allowed.
               return new ReadText(StringUtils.truncate(content, 262144));
            }
            break label81;
         } catch (CancellationException e) {
            // Cancellation is rethrown so a cancelled caller stops, while any other error becomes
            // ReadFailed.
            throw e;
         } catch (Exception ignored) {
         }

         return ReadFailed.INSTANCE;
      }

      return ReadFailed.INSTANCE;
   }

   // Shell test: a regular, readable, non-link file owned by root with mode 600, one hard link and at most maxBytes bytes.
   public static String buildSafetyCheck(String quotedPath, int maxBytes) {
      // The tests are joined with &&, so the first one that fails ends the check with a non-zero
      // status.
      return "[ -f " + quotedPath + " ]"
              + " && [ ! -L " + quotedPath + " ]"
              + " && [ -r " + quotedPath + " ]"
              + " && [ \"$(stat -c %u " + quotedPath + " 2>/dev/null)\" = 0 ]"
              + " && [ \"$(stat -c %a " + quotedPath + " 2>/dev/null)\" = 600 ]"
              + " && [ \"$(stat -c %h " + quotedPath + " 2>/dev/null)\" = 1 ]"
              + " && z2_size=$(stat -c %s " + quotedPath + " 2>/dev/null)"
              + " && case \"$z2_size\" in ''|*[!0-9]*) false ;; *) [ \"$z2_size\" -le " + maxBytes + " ] ;; esac";
   }

   @Override
   public boolean canHandle(ElementState node) {
      return false;
   }

   @Override
   public int getType() {
      return 8;
   }

   @Override
   public boolean isSupported(ElementState node) {
      return NodeQueries.isPresent(UiHelpers.createPointerInput(Preconditions.requireNode(node), false));
   }

   @Override
   public void copyTo(TreeNode node, long from, HitResult parent, int index, boolean isFromCopy) {
      NodeFactory marker = Coordinator.SHARED_FACTORY;
      // The outer coordinator takes the point in its own local coordinates, so the position is
      // converted before the hit test.
      long nodePos = node.chain.outer.toLocal(from);
      node.chain.outer.hitTest(Coordinator.HIT_SOURCE, nodePos, parent, 1, isFromCopy);
   }

   @Override
   public void logDiagnostic() {
      // Variant 11 drops through to an empty case and logs nothing; every other variant logs.
      switch (this.variant) {
         default:
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
         case 11:
      }
   }

   @Override
   public void onResult(int resultCode, Object data) {
      switch (this.variant) {
         default:
            String message;
            switch (resultCode) {
               case 1:
                  message = "RESULT_INSTALL_SUCCESS";
                  break;
               case 2:
                  message = "RESULT_ALREADY_INSTALLED";
                  break;
               case 3:
                  message = "RESULT_UNSUPPORTED_ART_VERSION";
                  break;
               case 4:
                  message = "RESULT_NOT_WRITABLE";
                  break;
               case 5:
                  message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                  break;
               case 6:
                  message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                  break;
               case 7:
                  message = "RESULT_IO_EXCEPTION";
                  break;
               case 8:
                  message = "RESULT_PARSE_EXCEPTION";
                  break;
               case 9:
               default:
                  message = "";
                  break;
               case 10:
                  message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            }

            // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so callers must
            // pass an exception for them; other codes go to debug, and unknown codes log an empty
            // message.
            if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
               Log.e("ProfileInstaller", message, (Throwable)data);
            } else {
               Log.d("ProfileInstaller", message);
            }
         case 11:
      }
   }

   @Override
   public int identity(int depth) {
      return depth;
   }

   @Override
   public boolean canMerge(HitResult parent, TreeNode oldIndex) {
      return false;
   }

   @Override
   public int identityIndex(int newIndex) {
      return newIndex;
   }

   @Override
   public boolean isNotHidden(TreeNode node) {
      NodeConfig config = node.config();
      return !(config != null && config.hidden);
   }

   public Typeface resolveTypeface(FamilyRef fontFamily, WeightSpec fontWeight, int fontStyle) {
      switch (this.variant) {
         default:
            String family = fontFamily.name;
            // Weight is bucketed by hundreds and a suffix is added to the family, e.g. 300 gives
            // order 3 and "-light", 500 gives "-medium", and 900 gives "-black".
            int fontWeightOrder = fontWeight.weight / 100;
            String styledFamily;
            if (0 <= fontWeightOrder && fontWeightOrder < 2) {
               styledFamily = family.concat("-thin");
            } else if (2 <= fontWeightOrder && fontWeightOrder < 4) {
               styledFamily = family.concat("-light");
            } else if (fontWeightOrder == 4) {
               styledFamily = family;
            } else if (fontWeightOrder == 5) {
               styledFamily = family.concat("-medium");
            } else if (6 <= fontWeightOrder && fontWeightOrder < 8) {
               styledFamily = family;
            } else if (8 <= fontWeightOrder && fontWeightOrder < 11) {
               styledFamily = family.concat("-black");
            } else {
               styledFamily = family;
            }

            Typeface typeface;
            if (styledFamily.length() == 0) {
               typeface = null;
            } else {
               typeface = createTypefaceFromStyle(styledFamily, fontWeight, fontStyle);
               // A result equal to the default face for this weight and style means the suffixed
               // family did not resolve, so it is dropped.
               if (PathUtils.equal(typeface, Typeface.create(Typeface.DEFAULT, TypefaceStyles.toStyle(fontWeight, fontStyle))) || PathUtils.equal(typeface, createTypefaceFromStyle(null, fontWeight, fontStyle))) {
                  typeface = null;
               }
            }

            if (typeface == null) {
               // Falls back to the base family name when the suffixed lookup gave nothing
               // distinct.
               typeface = createTypefaceFromStyle(fontFamily.name, fontWeight, fontStyle);
            }

            return typeface;
         case 7:
            return createTypeface(fontFamily.name, fontWeight, fontStyle);
      }
   }

   public void measureScreen(View view, Rect outRect) {
      DisplayMetrics metrics = view.getResources().getDisplayMetrics();
      // The rectangle spans the whole display from the origin, not the view's own bounds.
      outRect.set(0, 0, metrics.widthPixels, metrics.heightPixels);
   }

   @Override
   public String toString() {
      switch (this.variant) {
         case 24:
            return "SharingStarted.Eagerly";
         case 25:
            return "SharingStarted.Lazily";
         case 26:
         default:
            return super.toString();
         case 27:
            return "ReusedSlotId";
      }
   }

   public void onUpdate(LayoutTarget node, int layoutDirection, int x) {
   }

   public ProfileInstallerHelper(int variant) {
      this.variant = variant;
   }
}
