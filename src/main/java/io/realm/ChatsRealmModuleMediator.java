/*
 * Routes Realm's per-class persistence operations for four chat model classes
 * (GroupChatMemberRealmModel, GroupChatRealmModel, InboxItemRealmModel and ChatMessageRealmModel)
 * to the matching static methods on each class's proxy type. Every operation first settles on one
 * concrete model class, either passed in or taken from an object, then walks the same four-way
 * equality chain and hands the work to that class's proxy. A class outside the chain ends in the
 * exception built by getMissingProxyClassException. The only state kept across calls is the fixed
 * MODEL_CLASSES set; the BaseRealm object context is filled only for the span of one newInstance
 * call.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module and extending RealmProxyMediator, so Realm can send model-specific
 * work through it. Adding a fifth model class means adding a branch to every chain below, plus
 * entries in MODEL_CLASSES and the schema map; otherwise that class falls through to the
 * missing-proxy exception.
 */
@RealmModule
class ChatsRealmModuleMediator extends RealmProxyMediator {

    /**
     * Set of the four model classes this mediator handles. It is built once when the class loads
     * and wrapped read-only, so the set handed out by getModelClasses cannot be changed by
     * callers.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 4 matches the four entries added below. A HashSet keeps no iteration
        // order, so nothing should rely on the order of these adds.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class);
        modelClasses.add(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each model class with the schema its proxy
     * expects. The keys are the same four classes as in MODEL_CLASSES, so the two lists must be
     * kept in step when a model is added or removed.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class, ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column lookup for clazz by delegating to its proxy's createColumnInfo with the
     * given schema info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // clazz goes to the base class's checkClass before any comparison. If it then matches none
        // of the four branches, the exception from getMissingProxyClassException is thrown.
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception; this throw is what ends the
            // call. The same pattern closes every chain in this file.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a literal name per class instead of calling Class.getSimpleName, so the strings
     * match the class names only as long as both are edited together. For example,
     * ChatMessageRealmModel.class yields "ChatMessageRealmModel".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return "GroupChatMemberRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return "GroupChatRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return "InboxItemRealmModel";
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return "ChatMessageRealmModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy instance of clazz for the given realm, row and column info. Every proxy here
     * is built with a no-argument constructor, so those values travel through the BaseRealm object
     * context rather than through constructor arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched from BaseRealm.objectContext and reused across calls, so
        // its contents must not outlive this call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs and before the proxy is constructed.
            // baseRealm arrives as Object and is cast here; passing any other type fails with
            // ClassCastException inside the try, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy());
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally happens on success, on the missing-proxy exception and on a
            // failed cast alike. No row or realm from this call stays in the context for the next
            // object created from it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself rather than a copy, so repeated calls yield the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates a matching row when update is set, by delegating to the
     * proxy's copyOrUpdate with that class's column info from the realm schema. The cache and
     * flags are passed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // clazz is the model class itself. An object implementing RealmObjectProxy is an instance
        // of a proxy subclass, so its superclass is taken; a plain new ChatMessageRealmModel()
        // already has the model class. Either way, a ChatMessageRealmModel resolves to
        // ChatMessageRealmModel.class and matches the last branch. The schema's column info comes
        // back as a general type and is cast to the proxy's own column info class.
        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.GroupChatMemberRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.GroupChatRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.InboxItemRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.ChatMessageRealmModelColumnInfo) realm.getSchema().getColumnInfo(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class), (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm through its proxy's insert, using the same
     * superclass-or-own-class resolution as copyOrUpdate. The caller's cache map is handed on
     * unchanged.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection while doing the class dispatch only once: the first element
     * decides which proxy handles every element, whatever the later elements' own classes are. An
     * empty collection returns without writing anything.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One cache, sized to the collection, is shared by the single-object insert and the
        // iterator-based insert below, so both halves of the work see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // clazz comes from the first element only. This branch writes just that element,
            // through the single-object insert.
            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so it is handed over starting
            // at the second. For a list [a, b, c] of ChatMessageRealmModel, a is written by the
            // branch above, and b and c are handed to the ChatMessageRealmModel proxy here. A
            // one-element list stops after the first write.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same class resolution as the single-object insert, but delegates to the proxy's
     * insertOrUpdate, passing the caller's cache along.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) obj, cache);
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the bulk insert above. The first element fixes the proxy for all elements and goes
     * through the single-object insertOrUpdate. The rest follow through the same iterator and the
     * shared cache. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) object, cache);
            } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Reached only when a second element exists. The iterator is handed over positioned
            // after the first element, which was already written above.
            if (iterator.hasNext()) {
                if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
                    ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject through its proxy, passing update
     * along. A JSONException from the proxy call propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSONObject path: the proxy reads the object from reader, and an
     * IOException propagates. This path has no update flag.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of realmObject through its proxy, starting at depth 0 with the caller's
     * maxDepth as the limit. The cache map is passed on as given.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is always taken from the superclass, with no RealmObjectProxy check as in
        // copyOrUpdate, so realmObject is expected to be a proxy instance.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatMemberRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_GroupChatRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_InboxItemRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return clazz.cast(ch_beekeeper_features_chat_data_dbmodels_ChatMessageRealmModelRealmProxy.createDetachedCopy((ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * All four classes report false, so none of them is an embedded type. Any other class goes
     * straight to the missing-proxy exception, with no checkClass call first.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            return false;
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws, so this method never returns normally for this module. The four known
     * classes get the not-embedded exception carrying their full class name; anything else gets
     * the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrc, E managedDest, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // As in createDetachedCopy, the class comes from managedDest's superclass, so managedDest
        // is expected to be a proxy instance. unmanagedSrc, realm, cache and flags are never read
        // here.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDest.getClass().getSuperclass();

        if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel");
        } else if (clazz.equals(ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports a constant true that does not depend on any state in this class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
