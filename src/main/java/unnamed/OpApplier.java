/*
 * Records node-tree edits as a compact program and replays them later on a real applier. Each
 * recording method appends an opcode and its int arguments to opCodes, and puts any object
 * arguments into operands. executeOps walks both buffers in the same order and calls the matching
 * TargetApplier method. For example, insertNode(a) followed by changeNode(3, b) records codes [1,
 * 5, 3] and operands [a, b]. A successful replay empties both buffers so recording can start
 * again. The recording methods and the switch in executeOps must agree on each opcode's argument
 * layout.
 */
package unnamed;

public final class OpApplier implements NodeApplier {
    /**
     * Opcodes are interleaved with their int arguments, and replay reads the arguments directly
     * after their opcode.
     */
    public final IntBuffer opCodes = new IntBuffer();
    /**
     * Object arguments are stored in recording order, and replay consumes them through its own
     * operandIndex.
     */
    public final ObjectBuffer operands = new ObjectBuffer();
    public final Object root;

    public OpApplier(Object obj) {
        this.root = obj;
    }

    public final void executeOps(TargetApplier applier, RememberManager rememberManager) {
        IntBuffer codes = this.opCodes;
        int size = codes.size;
        // Collects the nodes ended during this replay; it is only handed out inside an
        // OperationException.
        ObjectBuffer leaving = new ObjectBuffer();
        int opIndex = 0;
        int operandIndex = 0;
        try {
            ObjectBuffer refs = this.operands;
            try {
                while (opIndex < size) {
                    // opIndex always points just past the last value read from the codes
                    switch (codes.get(opIndex++)) {
                        case 0:
                            applier.startNode();
                            break;
                        case 1:
                            applier.insertNode(refs.get(operandIndex));
                            operandIndex++;
                            break;
                        case 2: {
                            int count = codes.get(opIndex++);
                            int index = codes.get(opIndex++);
                            applier.removeNode(count, index);
                            break;
                        }
                        case 3: {
                            int count2 = codes.get(opIndex++);
                            int index2 = codes.get(opIndex++);
                            int targetIndex = codes.get(opIndex++);
                            applier.moveNode(count2, index2, targetIndex);
                            break;
                        }
                        case 4:
                            applier.reuse();
                            break;
                        case 5:
                            // The int argument is read before the operand, the same order in which
                            // changeNode writes them.
                            applier.changeNode(codes.get(opIndex++), refs.get(operandIndex));
                            operandIndex++;
                            break;
                        case 6: {
                            int nodeId = codes.get(opIndex++);
                            LayoutNode node2 = (LayoutNode) refs.get(operandIndex);
                            operandIndex++;
                            applier.updateNode(nodeId, node2);
                            break;
                        }
                        case 7: {
                            Object blockRef = refs.get(operandIndex);
                            // Checks that the operand is a two-argument function before the cast;
                            // the next operand is the value passed with it to updateLambda.
                            TypeChecks.checkFunctionArity(2, blockRef);
                            SuspendFunction2 block = (SuspendFunction2) blockRef;
                            Object currentRoot = refs.get(operandIndex + 1);
                            operandIndex += 2;
                            applier.updateLambda(block, currentRoot);
                            break;
                        }
                        case 8: {
                            Object currentNode = applier.current;
                            if (currentNode instanceof RememberedHolder) {
                                RememberedHolder it = (RememberedHolder) currentNode;
                                // A RememberedHolder is released only if it was still in the
                                // abandoning set, and this call also removes it from that set.
                                if (rememberManager.abandoning.remove(it)) {
                                    it.release();
                                }
                            }
                            leaving.add(currentNode);
                            applier.endNode();
                            break;
                        }
                        default:
                            break;
                    }
                }
                // Every recorded operand must have been consumed; a leftover or shortfall means
                // the two buffers went out of step.
                if (operandIndex != refs.size) {
                    RuntimeErrors.fail("Applier operation size mismatch");
                }
                refs.clear();
                codes.size = 0;
            } catch (Exception e) {
                // opIndex - 1 is the position of the last value read, which may be an argument
                // rather than the opcode itself.
                throw new OperationException(refs, leaving, codes, opIndex - 1, e);
            }
        } finally {
            // finish runs whether the replay succeeded or threw.
            applier.finish();
        }
    }

    @Override
    public final void changeNode(int nodeIndex, Object nodeValue) {
        this.opCodes.add(5);
        this.opCodes.add(nodeIndex);
        this.operands.add(nodeValue);
    }

    @Override
    public final void insertNode(Object node) {
        this.opCodes.add(1);
        this.operands.add(node);
    }

    @Override
    public final void endNode() {
        this.opCodes.add(8);
    }

    @Override
    public final void updateNode(int nodeId, Object updatedNode) {
        this.opCodes.add(6);
        this.opCodes.add(nodeId);
        this.operands.add(updatedNode);
    }

    /**
     * Replay passes these three ints back to moveNode in the order written here, whatever the
     * local names in executeOps say.
     */
    @Override
    public final void moveNode(int start, int to, int count) {
        this.opCodes.add(3);
        this.opCodes.add(start);
        this.opCodes.add(to);
        this.opCodes.add(count);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }

    @Override
    public final void removeNode(int nodeIndex, int childIndex) {
        this.opCodes.add(2);
        this.opCodes.add(nodeIndex);
        this.opCodes.add(childIndex);
    }

    @Override
    public final void updateLambda(SuspendFunction2 lambda, Object node) {
        this.opCodes.add(7);
        this.operands.add(lambda);
        this.operands.add(node);
    }

    @Override
    public final void startNode() {
        this.opCodes.add(0);
    }
}
