/*
 * Builds one Path from child path providers according to the shape config's op code. Code 0
 * concatenates the children's paths. Codes 1–4 apply a Path.Op with the first child as one operand
 * and all later children added together as the other. Other codes yield an empty path. absorb
 * fills the children by taking every PathProvider that comes before this node in the content list,
 * and gather forwards to each child.
 */
package com.tapsdk.tapad;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PathCombiner implements PathProvider, PathNode {
    /**
     * Filled by absorb in reverse list order, so index 0 is the provider nearest before this node.
     */
    public final ArrayList<PathProvider> children;
    public final Path firstPath;
    public final Path restPath;
    /**
     * These paths are reset and reused on each getPath call, and getPath returns resultPath
     * itself, so callers see it change on the next call.
     */
    public final Path resultPath;
    public final ShapeConfig config;

    public PathCombiner(ShapeConfig shapeConfig) {
        firstPath = new Path();
        restPath = new Path();
        resultPath = new Path();
        children = new ArrayList<>();
        config = shapeConfig;

    }

    @Override
    public final Path getPath() {
        // Cleared first so that an unknown op code returns an empty path.
        resultPath.reset();
        switch (ShapeOpMapper.opCode(config.opType)) {
            case 0:
                // 直接拼接所有路径
                for (int i = 0; i < children.size(); i++) {
                    Path child = children.get(i).getPath();
                    resultPath.addPath(child);
                }
                break;
            case 1:
                combine(Path.Op.UNION);
                break;
            case 2:
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                combine(Path.Op.INTERSECT);
                break;
            case 4:
                combine(Path.Op.XOR);
                break;
            default:
                break;
        }
        return resultPath;
    }

    /**
     * Needs at least one child, because children.get(0) is read unconditionally. The result is
     * first op rest; for example, REVERSE_DIFFERENCE keeps rest minus first, while INTERSECT keeps
     * only what both share.
     */
    public final void combine(Path.Op op) {
        Path rest = restPath;
        Path first = firstPath;

        rest.reset();
        first.reset();

        {
            PathProvider child;
            // Children from the last down to index 1 are combined with addPath, not a boolean op,
            // to form the second operand.
            for (int i = children.size() - 1; i >= 1; i--) {
                child = children.get(i);
                if (child instanceof ShapeGroup) {
                    ShapeGroup group = (ShapeGroup) child;
                    if (group.providers == null) {
                        // A group's provider list is built once from its PathProvider children and
                        // then cached, so later changes to group.children are not picked up.
                        group.providers = new ArrayList<>();

                        for (int m = 0; m < group.children.size(); m++) {
                            ContentNode node = group.children.get(m);
                            if (node instanceof PathProvider) {
                                group.providers.add((PathProvider) node);
                            }
                        }
                    }


                    for (int p = group.providers.size() - 1; p >= 0; p--) {

                        Path providerPath = group.providers.get(p).getPath();
                        Matrix matrix;
                        // Each provider path is transformed by the group's matrix, or by a freshly
                        // reset identity matrix when the group has none.
                        if (group.matrixProvider != null) {
                            matrix = group.matrixProvider.getMatrix();
                        } else {
                            group.identityMatrix.reset();
                            matrix = group.identityMatrix;
                        }
                        providerPath.transform(matrix);

                        rest.addPath(providerPath);
                    }


                } else {
                    rest.addPath(child.getPath());
                }
            }

            // The first child alone forms the first operand; a group contributes all its
            // transformed providers in forward order.
            PathProvider firstProvider = children.get(0);
            if (firstProvider instanceof ShapeGroup) {
                ShapeGroup group = (ShapeGroup) firstProvider;
                if (group.providers == null) {
                    group.providers = new ArrayList<>();
                    for (int j = 0; j < group.children.size(); j++) {
                        ContentNode node = group.children.get(j);
                        if (node instanceof PathProvider) {
                            group.providers.add((PathProvider) node);
                        }
                    }
                }


                for (int k = 0; k < group.providers.size(); k++) {
                    Path path = group.providers.get(k).getPath();
                    Matrix matrix;
                    if (group.matrixProvider != null) {
                        matrix = group.matrixProvider.getMatrix();
                    } else {
                        group.identityMatrix.reset();
                        matrix = group.identityMatrix;
                    }

                    path.transform(matrix);
                    first.addPath(path);
                }
            } else first.set(firstProvider.getPath());
        }

        resultPath.op(first, rest, op);
    }

    @Override
    public final void gather(List<ContentNode> childNodes, List<ContentNode> stack) {
        // Delegates to every child in order.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).gather(childNodes, stack);
        }
    }

    /**
     * Rewinds the iterator to just before this node, then walks backward, moving each earlier
     * PathProvider into children and removing it from the list; nodes of other kinds stay in
     * place. For example, with the list [A, X, B, this], where A and B are providers, children
     * becomes [B, A] and the list becomes [X, this].
     */
    @Override
    public final void absorb(ListIterator<ContentNode> iterator) {
        ContentNode previousNode;
        // 回退到本节点
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // 跳过到本节点
        }

        // 继续向前收集所有PathProvider
        while (iterator.hasPrevious()) {
            previousNode = iterator.previous();
            if (previousNode instanceof PathProvider) {
                // 收集形状节点
                children.add(((PathProvider) previousNode));
                // 从列表移除
                iterator.remove();
            }
        }
    }
}
