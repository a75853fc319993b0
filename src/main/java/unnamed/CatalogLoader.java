/*
 * Each instance runs one body to completion without suspending: invoke makes a fresh loader
 * through create and calls its invokeSuspend with Unit, so the kind chosen at construction picks
 * the branch. The catalog branch reads hosts.ini and checks it in stages over trimmed lines:
 * header count and order, the preamble, the [DNS] presets, the block layout under [SERVICES_DNS],
 * and the entries under [SERVICES_DIRECT]. Only after all of them pass does it build a
 * HostsIniData in one pass over the raw lines. A null read or a failed check ends in a ParseResult
 * with a null catalog and an error message; a full pass ends in one holding the catalog and no
 * message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Background task: kind 0 fetches the Choreographer, kind 1 parses the hosts catalog,
 * any other kind takes a preference snapshot.
 */
public final class CatalogLoader extends ContinuationBase implements SuspendFunction2 {
   /**
    * Selects the body in invoke, create and invokeSuspend: 0, 1, or anything else for the default
    * branch; create maps any other value to 2, which lands in that same default branch.
    */
   public final int kind;

   /**
    * The arity is 2, matching the scope and continuation pair that invoke receives.
    */
   public CatalogLoader(int arity, Continuation completion, int kind) {
      super(arity, completion);
      this.kind = kind;
   }

   /**
    * Every branch does the same thing: the scope goes to create, which ignores it, and the new
    * loader's body runs at once with Unit, so the call returns the body's value directly.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      Continuation continuation = (Continuation) completion;
      switch (this.kind) {
         case 0:
            return ((CatalogLoader) this.create(continuation, coroutineScope)).invokeSuspend(unit);
         case 1:
            return ((CatalogLoader) this.create(continuation, coroutineScope)).invokeSuspend(unit);
         default:
            return ((CatalogLoader) this.create(continuation, coroutineScope)).invokeSuspend(unit);
      }
   }

   /**
    * Copies only kind into a new loader bound to completion; value is not stored, so a loader
    * keeps no reference to the scope.
    */
   @Override
   public final Continuation create(Continuation completion, Object value) {
      switch (this.kind) {
         case 0:
            return new CatalogLoader(2, completion, 0);
         case 1:
            return new CatalogLoader(2, completion, 1);
         default:
            return new CatalogLoader(2, completion, 2);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.kind) {
         case 0:
            // Rethrows when resumed with a failed result; the Unit passed by invoke goes straight
            // through.
            ResultKt.throwOnFailure(result);
            // Choreographer.getInstance returns the instance for the current thread and throws on
            // a thread without a Looper, so the dispatcher this runs on decides the result.
            return Choreographer.getInstance();
         case 1: {
            CatalogSection servicesDns = CatalogSection.SERVICES_DNS;
            ResultKt.throwOnFailure(result);
            // A null return becomes an error result here rather than an exception; every later
            // stage works on this one string.
            String content = SafeFiles.readText("/data/adb/modules/zapret2/zapret2/hosts.ini", 1048576, false);
            ParseResult parseResult;
            if (content == null) {
               parseResult = new ParseResult(null, "hosts.ini is missing, unsafe, empty, or unreadable");
            } else {
               // The lines are put into a list because the text is walked three times: for header
               // lookup, for section slices and for the build pass. No lines at all means zero
               // headers and rejection below.
               LineIterator lineIterator = new LineIterator(content);
               List lines;
               if (!lineIterator.hasNext()) {
                  lines = EmptyList.INSTANCE;
               } else {
                  Object first = lineIterator.next();
                  if (!lineIterator.hasNext()) {
                     lines = CollectionUtils.listOf(first);
                  } else {
                     ArrayList collected = new ArrayList<>();
                     collected.add(first);
                     while (lineIterator.hasNext()) {
                        collected.add(lineIterator.next());
                     }
                     lines = collected;
                  }
               }
               // Matches a bracketed name on a line; group 1 of a match is taken as the service
               // name in both the checks and the build pass.
               RegexPattern headerPattern = TextSettingsParser.BRACKET_SECTION_PATTERN;
               // Trimmed copies let headers with surrounding spaces count; the untrimmed lines
               // stay in lines for the build pass.
               ArrayList trimmed = new ArrayList<>(CollectionSizing.sizeOrDefault(lines, 10));
               Iterator lineIter = lines.iterator();
               while (lineIter.hasNext()) {
                  trimmed.add(StringUtils.trim((String) lineIter.next()).toString());
               }

               // locate each section header
               IndexRange dnsRange = CollectionUtils.indices(trimmed);
               ArrayList dnsHeaders = new ArrayList<>();
               Iterator dnsIterator = dnsRange.iterator();
               while (((IndexRangeIterator) dnsIterator).hasNext) {
                  Object index = dnsIterator.next();
                  if (PathUtils.areEqual(trimmed.get(((Number) index).intValue()), "[DNS]")) {
                     dnsHeaders.add(index);
                  }
               }
               IndexRange servicesDnsRange = CollectionUtils.indices(trimmed);
               ArrayList servicesDnsHeaders = new ArrayList<>();
               Iterator servicesDnsIterator = servicesDnsRange.iterator();
               while (((IndexRangeIterator) servicesDnsIterator).hasNext) {
                  Object index = servicesDnsIterator.next();
                  if (PathUtils.areEqual(trimmed.get(((Number) index).intValue()), "[SERVICES_DNS]")) {
                     servicesDnsHeaders.add(index);
                  }
               }
               IndexRange servicesDirectRange = CollectionUtils.indices(trimmed);
               ArrayList servicesDirectHeaders = new ArrayList<>();
               Iterator servicesDirectIterator = servicesDirectRange.iterator();
               while (((IndexRangeIterator) servicesDirectIterator).hasNext) {
                  Object index = servicesDirectIterator.next();
                  if (PathUtils.areEqual(trimmed.get(((Number) index).intValue()), "[SERVICES_DIRECT]")) {
                     servicesDirectHeaders.add(index);
                  }
               }

               HostsIniData catalog;
               accepted: {
                  rejected: {
                     // Each of the three headers must occur exactly once; for example, two [DNS]
                     // lines give dnsHeaders.size() == 2 and the file is rejected as ambiguous.
                     if (dnsHeaders.size() == 1 && servicesDnsHeaders.size() == 1 && servicesDirectHeaders.size() == 1) {
                        int dnsIndex = ((Number) CollectionUtils.single(dnsHeaders)).intValue();
                        int servicesDnsIndex = ((Number) CollectionUtils.single(servicesDnsHeaders)).intValue();
                        int servicesDirectIndex = ((Number) CollectionUtils.single(servicesDirectHeaders)).intValue();
                        // Headers out of order, such as [SERVICES_DNS] before [DNS], skip to the
                        // rejection at the end.
                        if (dnsIndex < servicesDnsIndex && servicesDnsIndex < servicesDirectIndex) {
                           // only blank lines and comments may precede [DNS]
                           List preamble = CollectionUtils.take(dnsIndex, trimmed);
                           // When [DNS] is on the first line the preamble is empty and the scan is
                           // skipped.
                           if (!preamble.isEmpty()) {
                              for (String line : (List<String>) preamble) {
                                 if (line.length() == 0 || (line.startsWith("#") || line.startsWith(";"))) {
                                    continue;
                                 }
                                 // Leaves the rejected block, so catalog ends up null.
                                 break rejected;
                              }
                           }
                           // Same trimming as trimmed; since each header is known to occur once,
                           // indexOf below finds exactly the positions counted above.
                           ArrayList sectionLines = new ArrayList<>(CollectionSizing.sizeOrDefault(lines, 10));
                           Iterator sectionIter = lines.iterator();
                           while (sectionIter.hasNext()) {
                              sectionLines.add(StringUtils.trim((String) sectionIter.next()).toString());
                           }
                           int dnsStart = sectionLines.indexOf("[DNS]");
                           int servicesDnsStart = sectionLines.indexOf("[SERVICES_DNS]");
                           int servicesDirectStart = sectionLines.indexOf("[SERVICES_DIRECT]");
                           // Lines strictly between [DNS] and [SERVICES_DNS]; blank ones are
                           // dropped when collecting presets.
                           Iterable dnsBody = sectionLines.subList(dnsStart + 1, servicesDnsStart);
                           ArrayList presets = new ArrayList<>();
                           for (Object line : dnsBody) {
                              if (((String) line).length() > 0) {
                                 presets.add(line);
                              }
                           }
                           // An empty preset list falls out of this if, past the remaining checks,
                           // and is rejected.
                           if (!presets.isEmpty()) {
                              presetsChecked: {
                                 if (!presets.isEmpty()) {
                                    int count = presets.size();
                                    int position = 0;
                                    Object preset;
                                    // Walks the presets in order: running past the end leaves
                                    // presetsChecked and goes on to the service checks, while the
                                    // first preset failing isValidEntry ends the loop and rejects.
                                    do {
                                       if (position >= count) {
                                          break presetsChecked;
                                       }
                                       preset = presets.get(position);
                                       position++;
                                    } while (TextSettingsParser.isValidEntry((String) preset));
                                    break rejected;
                                 }
                              }
                              // each DNS service needs a valid header and blocks of at least two lines
                              Iterator serviceLines = sectionLines.subList(servicesDnsStart + 1, servicesDirectStart).iterator();
                              // hasService: a service header has been seen; serviceComplete: the
                              // current service has at least one closed block of two or more
                              // lines; blockLines: non-blank lines in the open block.
                              int hasService = 0;
                              int serviceComplete = 0;
                              int blockLines = 0;
                              while (true) {
                                 if (!serviceLines.hasNext()) {
                                    // The end of the section closes the open block by the same
                                    // rule as a header or blank line: 0 lines is fine, 1 rejects,
                                    // 2 or more completes the service. For example, [svc], a, b at
                                    // the end gives blockLines 2, so the last service counts as
                                    // complete.
                                    int blockValid;
                                    if (blockLines == 0) {
                                       blockValid = 1;
                                    } else if (blockLines < 2) {
                                       blockValid = 0;
                                    } else {
                                       blockValid = 1;
                                       serviceComplete = 1;
                                    }
                                    // The section must hold at least one service and the last one
                                    // must be complete; otherwise control reaches the break below
                                    // and the file is rejected.
                                    if (blockValid != 0 && hasService != 0 && serviceComplete != 0) {
                                       // each direct service needs a valid header and at least one entry
                                       Iterator directLines = sectionLines.subList(servicesDirectStart + 1, sectionLines.size())
                                          .iterator();
                                       // Set once a valid header is seen in the direct section; an
                                       // entry line before any header rejects the file.
                                       int hasDirect = 0;
                                       directCheck: while (true) {
                                          // Reset each time a header sends control back to the
                                          // outer loop, so entries are counted per direct service.
                                          int directHasEntries = 0;
                                          while (true) {
                                             if (!directLines.hasNext()) {
                                                // The last direct service needs at least one entry;
                                                // a section with no headers at all gets through
                                                // here, leaving the final say to isValidConfig.
                                                if (hasDirect != 0 && directHasEntries == 0) {
                                                   break directCheck;
                                                }
                                                // Every line check has passed at this point; the
                                                // build pass re-reads the raw lines and fills these
                                                // three lists.
                                                ArrayList dnsPresets = new ArrayList<>();
                                                ArrayList dnsServices = new ArrayList<>();
                                                ArrayList directServices = new ArrayList<>();
                                                CatalogSection section = CatalogSection.INITIAL;
                                                // FileRef holders carry the current service name,
                                                // its blocks, the open block, the direct name and
                                                // its entries; they are handed to the
                                                // TextSettingsParser flush helpers together with the
                                                // output lists.
                                                FileRef serviceName = new FileRef(0);
                                                FileRef serviceBlocks = new FileRef(0);
                                                serviceBlocks.value = new ArrayList<>();
                                                FileRef currentBlock = new FileRef(0);
                                                currentBlock.value = new ArrayList<>();
                                                FileRef directName = new FileRef(0);
                                                FileRef directEntries = new FileRef(0);
                                                directEntries.value = new ArrayList<>();
                                                for (String rawLine : (List<String>) lines) {
                                                   String stripped = StringUtils.trimStart(rawLine).toString();
                                                   String header = StringUtils.trim(stripped).toString();
                                                   // Top-level headers are matched on the fully trimmed
                                                   // line and switch section before any pattern test,
                                                   // so they never become service names.
                                                   if (header.equals("[DNS]")) {
                                                      section = CatalogSection.DNS_PRESETS;
                                                      continue;
                                                   } else if (header.equals("[SERVICES_DNS]")) {
                                                      section = servicesDns;
                                                      continue;
                                                   } else if (header.equals("[SERVICES_DIRECT]")) {
                                                      // Leaving the DNS services section hands the service
                                                      // still being built to flushGroup with dnsServices.
                                                      if (section == servicesDns) {
                                                         TextSettingsParser.flushGroup(serviceName, serviceBlocks, currentBlock, dnsServices);
                                                      }
                                                      section = CatalogSection.SERVICES_DIRECT;
                                                      continue;
                                                   }
                                                   int sectionOrdinal = section.ordinal();
                                                   // Lines in a section with ordinal 0 are ignored;
                                                   // ordinal 1 collects presets, 2 groups DNS service
                                                   // lines into blocks, and 3 collects direct entries.
                                                   if (sectionOrdinal != 0) {
                                                      if (sectionOrdinal != 1) {
                                                         if (sectionOrdinal != 2) {
                                                            if (sectionOrdinal != 3) {
                                                               Errors.noWhenBranchMatched();
                                                               return null;
                                                            }
                                                            // A new header in the direct section first passes
                                                            // the previous name and entries to flushEntry with
                                                            // directServices, then takes the new name from group
                                                            // 1.
                                                            RegexMatch headerMatch = headerPattern.match(StringUtils.trim(stripped).toString());
                                                            if (headerMatch != null) {
                                                               TextSettingsParser.flushEntry(directName, directEntries, directServices);
                                                               directName.value = ((GroupValueList) headerMatch.groupValues()).get(1);
                                                            } else if (StringUtils.trim(stripped).toString().length() > 0) {
                                                               ((List) directEntries.value).add(StringUtils.trim(stripped).toString());
                                                            }
                                                         } else {
                                                            // In the DNS services section a header passes the
                                                            // previous service to flushGroup, a blank line
                                                            // passes the open block to flushPending with
                                                            // serviceBlocks, and any other line joins the open
                                                            // block.
                                                            RegexMatch headerMatch = headerPattern.match(StringUtils.trim(stripped).toString());
                                                            if (headerMatch != null) {
                                                               TextSettingsParser.flushGroup(serviceName, serviceBlocks, currentBlock, dnsServices);
                                                               serviceName.value = ((GroupValueList) headerMatch.groupValues()).get(1);
                                                            } else if (StringUtils.trim(stripped).toString().length() == 0) {
                                                               TextSettingsParser.flushPending(currentBlock, serviceBlocks);
                                                            } else {
                                                               ((List) currentBlock.value).add(StringUtils.trim(stripped).toString());
                                                            }
                                                         }
                                                      } else {
                                                         String preset = StringUtils.trim(stripped).toString();
                                                         if (preset.length() > 0) {
                                                            dnsPresets.add(preset);
                                                         }
                                                      }
                                                   }
                                                }
                                                // Input that ends inside a section with ordinal 2 or
                                                // 3 still has holders to flush; presets are added
                                                // directly, so ordinal 1 has nothing pending.
                                                int lastOrdinal = section.ordinal();
                                                if (lastOrdinal != 2) {
                                                   if (lastOrdinal == 3) {
                                                      TextSettingsParser.flushEntry(directName, directEntries, directServices);
                                                   }
                                                } else {
                                                   TextSettingsParser.flushGroup(serviceName, serviceBlocks, currentBlock, dnsServices);
                                                }
                                                catalog = new HostsIniData(CollectionUtils.toList(dnsPresets), CollectionUtils.toList(dnsServices),
                                                   CollectionUtils.toList(directServices));
                                                // The built catalog gets one last whole check;
                                                // failing it rejects the file even though every line
                                                // rule passed.
                                                if (TextSettingsParser.isValidConfig(catalog)) {
                                                   break accepted;
                                                }
                                                break directCheck;
                                             }
                                             String directLine = (String) directLines.next();
                                             // Direct lines are already trimmed, so the pattern
                                             // sees the bare header.
                                             RegexMatch directMatch = headerPattern.match(directLine);
                                             if (directMatch != null) {
                                                // A header is refused when the previous direct
                                                // service had no entries or when its own name fails
                                                // isValidEntry; for example, [a] straight after [b]
                                                // rejects.
                                                if (hasDirect != 0 && directHasEntries == 0
                                                   || !TextSettingsParser.isValidEntry((String) ((GroupValueList) directMatch.groupValues()).get(1))) {
                                                   break directCheck;
                                                }
                                                hasDirect = 1;
                                                // Leaves the inner loop only, so the outer loop
                                                // starts the next service with directHasEntries at
                                                // 0.
                                                break;
                                             }
                                             // Blank lines are skipped and neither open nor close
                                             // anything in this section.
                                             if (directLine.length() == 0) {
                                                continue;
                                             }
                                             if (hasDirect == 0) {
                                                break directCheck;
                                             }
                                             directHasEntries = 1;
                                          }
                                       }
                                    }
                                    // Reached after any failed direct check or a failed final
                                    // service test; leaving the loop here rejects the file.
                                    break;
                                 }
                                 // Trimmed lines of the DNS services section; each is a header, a
                                 // blank line or a block line.
                                 String serviceLine = (String) serviceLines.next();
                                 RegexMatch serviceMatch = headerPattern.match(serviceLine);
                                 if (serviceMatch != null) {
                                    int blockValid;
                                    // A header closes the open block first: [a], x, [b] leaves
                                    // blockLines 1 and rejects, while [a], x, y, [b] completes a
                                    // and starts b.
                                    if (blockLines == 0) {
                                       blockValid = 1;
                                    } else if (blockLines < 2) {
                                       blockValid = 0;
                                    } else {
                                       blockValid = 1;
                                       serviceComplete = 1;
                                       blockLines = 0;
                                    }
                                    // A header is accepted only if the block closed cleanly, the
                                    // previous service (if any) is complete and the name passes
                                    // isValidEntry; [a] followed directly by [b] fails because a
                                    // has no block.
                                    if (blockValid != 0 && (hasService == 0 || serviceComplete != 0)
                                       && TextSettingsParser.isValidEntry((String) ((GroupValueList) serviceMatch.groupValues()).get(1))) {
                                       hasService = 1;
                                       serviceComplete = 0;
                                       continue;
                                    }
                                    break;
                                 }
                                 if (serviceLine.length() == 0) {
                                    int blockValid;
                                    // A blank line closes the open block: a one-line block rejects
                                    // the file, and two or more lines mark the service complete
                                    // and start a new block.
                                    if (blockLines == 0) {
                                       blockValid = 1;
                                    } else if (blockLines < 2) {
                                       blockValid = 0;
                                    } else {
                                       blockValid = 1;
                                       serviceComplete = 1;
                                       blockLines = 0;
                                    }
                                    if (blockValid == 0) {
                                       break;
                                    }
                                 } else {
                                    // Block lines before the first service header reject the file.
                                    if (hasService == 0) {
                                       break;
                                    }
                                    blockLines++;
                                 }
                              }
                           }
                        }
                     }
                  }
                  // Every rejection path ends here, including the fall-through when presets are
                  // empty.
                  catalog = null;
               }
               parseResult = catalog == null ? new ParseResult(null, "hosts.ini has an invalid or ambiguous catalog schema")
                  : new ParseResult(catalog, null);
            }
            return parseResult;
         }
         default: {
            ResultKt.throwOnFailure(result);
            PreferenceSnapshot snapshot;
            // Read under PreferenceStore.LOCK, so it cannot interleave with other code holding
            // that lock.
            synchronized (PreferenceStore.LOCK) {
               snapshot = PreferenceStore.snapshot();
            }
            return snapshot;
         }
      }
   }
}
