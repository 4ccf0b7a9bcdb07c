/*
 * Registers the "thirst_data" player attachment under the thirstexhaustion namespace. Each holder
 * starts from a fresh ThirstData, is saved and loaded through its serialize and deserialize
 * methods, and is sent to clients with its STREAM_CODEC. register must be given the mod event bus
 * before THIRST_DATA can be resolved.
 */
package com.bribelor.thirstexhaustion.attachment;

import com.bribelor.thirstexhaustion.component.ThirstData;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "thirstexhaustion");

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ThirstData>> THIRST_DATA = ATTACHMENT_TYPES.register("thirst_data", () ->
        AttachmentType.<ThirstData>serializable(ThirstData::new)
            .sync((holder, player) -> true, ThirstData.STREAM_CODEC)
            .build()
    );

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
