/*
 * Dispatches per-class static setup and teardown by a numeric id. Classes call regClass with their
 * id from their static initializer, as Effect does with 115, and the id goes into a shared vector
 * that the constructor passes to the lib.Stack superclass. cinitclones(i) and clears(i) map each
 * id from 0 to 125 to that class's cinitclone or clears, with each case number naming the same
 * class in both switches.
 */
package unnamed;

import java.util.Vector;

import lib.Stack;

public final class Static extends Stack {
    /**
     * Holds every registered id as an Integer in registration order, keeping duplicates if a class
     * registers twice.
     */
    private static Vector staticvector = new Vector();

    /**
     * Called from class static initializers. Because it is static, the first call triggers
     * Static's own initialization, so staticvector exists before the first id is added.
     */
    public static void regClass(int i) {
        staticvector.addElement(new Integer(i));
    }

    /**
     * Rebuilds the static state of the class with id i by calling its cinitclone. The number must
     * match what that class passes to regClass, e.g. 115 for Effect.
     */
    public final void cinitclones(int i) {
        // There is no default case, so any value below 0 or above 125 returns without doing
        // anything.
        switch (i) {
            // Case numbers run from 0 to 125 without gaps, one class each.
            case 0:
                TextInputListener.cinitclone();
                return;
            case 1:
                AutoAttack.cinitclone();
                return;
            case 2:
                ChatPanel.cinitclone();
                return;
            case 3:
                FlashTask.cinitclone();
                return;
            case 4:
                MessagePopup.cinitclone();
                return;
            case 5:
                ScriptLoader.cinitclone();
                return;
            case 6:
                DungeonTask.cinitclone();
                return;
            case 7:
                ScrollState.cinitclone();
                return;
            case 8:
                DialogQueue.cinitclone();
                return;
            case 9:
                ClanScreen.cinitclone();
                return;
            case 10:
                Action.cinitclone();
                return;
            case 11:
                Character.cinitclone();
                return;
            case 12:
                DialogBubble.cinitclone();
                return;
            case 13:
                CharacterCreateScreen.cinitclone();
                return;
            case 14:
                SpriteRenderer.cinitclone();
                return;
            case 15:
                HudLayer.cinitclone();
                return;
            case 16:
                Position.cinitclone();
                return;
            case 17:
                AutoMissionTask.cinitclone();
                return;
            case 18:
                ChatLog.cinitclone();
                return;
            case 19:
                Swarm.cinitclone();
                return;
            case 20:
                SkillEffect.cinitclone();
                return;
            case 21:
                MemoryCleanupTask.cinitclone();
                return;
            case 22:
                QuestLog.cinitclone();
                return;
            case 23:
                Settings.cinitclone();
                return;
            case 24:
                ItemTemplate.cinitclone();
                return;
            case 25:
                ChoiceMenu.cinitclone();
                return;
            case 26:
                PeriodicSender.cinitclone();
                return;
            case 27:
                TradeScreen.cinitclone();
                return;
            case 28:
                ShopScreen.cinitclone();
                return;
            case 29:
                ConnectTask.cinitclone();
                return;
            // Prefs holds the locally saved effect image bytes, under keys formed from effauto
            // plus the id.
            case 30:
                Prefs.cinitclone();
                return;
            case 31:
                AnimationEffect.cinitclone();
                return;
            case 32:
                BankScreen.cinitclone();
                return;
            case 33:
                SyncGate.cinitclone();
                return;
            case 34:
                Tile.cinitclone();
                return;
            case 35:
                Painter.cinitclone();
                return;
            case 36:
                FallingObjectLayer.cinitclone();
                return;
            case 37:
                NotificationToggle.cinitclone();
                return;
            // ScaledGraphics is the drawing target that Effect.render receives.
            case 38:
                ScaledGraphics.cinitclone();
                return;
            case 39:
                LeadKidTask.cinitclone();
                return;
            case 40:
                TouchController.cinitclone();
                return;
            case 41:
                UnitNotifier.cinitclone();
                return;
            case 42:
                PersistentStringList.cinitclone();
                return;
            case 43:
                Images.cinitclone();
                return;
            case 44:
                SwarmEffect.cinitclone();
                return;
            case 45:
                EffectFrame.cinitclone();
                return;
            case 46:
                Waypoint.cinitclone();
                return;
            case 47:
                FlickScroller.cinitclone();
                return;
            case 48:
                AutoMoveTask.cinitclone();
                return;
            case 49:
                ObjectData.cinitclone();
                return;
            case 50:
                SoundBank.cinitclone();
                return;
            case 51:
                RepeatSender.cinitclone();
                return;
            case 52:
                TimedSprite.cinitclone();
                return;
            case 53:
                CombatLog.cinitclone();
                return;
            // PacketSender carries Effect's requests for frame data and images.
            case 54:
                PacketSender.cinitclone();
                return;
            case 55:
                ResourceEntry.cinitclone();
                return;
            // GameScreen is Effect's superclass, and its loadingState vector is where spawn queues
            // effects.
            case 56:
                GameScreen.cinitclone();
                return;
            case 57:
                StatusBar.cinitclone();
                return;
            case 58:
                SpriteState.cinitclone();
                return;
            case 59:
                ServerLink.cinitclone();
                return;
            case 60:
                InfoPanel.cinitclone();
                return;
            case 61:
                LanguageMenu.cinitclone();
                return;
            case 62:
                Assets.cinitclone();
                return;
            case 63:
                Skeleton.cinitclone();
                return;
            case 64:
                TaskQueue.cinitclone();
                return;
            case 65:
                MessageTicker.cinitclone();
                return;
            case 66:
                ImageCache.cinitclone();
                return;
            // ImageDecoder turns the image bytes Effect receives or loads into drawable images.
            case 67:
                ImageDecoder.cinitclone();
                return;
            case 68:
                SpriteMover.cinitclone();
                return;
            case 69:
                World.cinitclone();
                return;
            case 70:
                SoundPlayer.cinitclone();
                return;
            case 71:
                MapScreen.cinitclone();
                return;
            case 72:
                Screen.cinitclone();
                return;
            case 73:
                ItemRegistry.cinitclone();
                return;
            case 74:
                TextPanel.cinitclone();
                return;
            case 75:
                CountedSender.cinitclone();
                return;
            case 76:
                SocketClient.cinitclone();
                return;
            case 77:
                TextEntry.cinitclone();
                return;
            case 78:
                FriendList.cinitclone();
                return;
            case 79:
                RankTable.cinitclone();
                return;
            case 80:
                ReadLoop.cinitclone();
                return;
            case 81:
                Button.cinitclone();
                return;
            case 82:
                Unit2.cinitclone();
                return;
            case 83:
                Menu.cinitclone();
                return;
            case 84:
                TooltipLayer.cinitclone();
                return;
            case 85:
                AvatarPanel.cinitclone();
                return;
            case 86:
                ButtonRow.cinitclone();
                return;
            case 87:
                HitPigTask.cinitclone();
                return;
            case 88:
                Ticker.cinitclone();
                return;
            case 89:
                DialogLine.cinitclone();
                return;
            case 90:
                TrigUtils.cinitclone();
                return;
            case 91:
                WorldMapScreen.cinitclone();
                return;
            case 92:
                LevelSelectScreen.cinitclone();
                return;
            case 93:
                TutorialScreen.cinitclone();
                return;
            case 94:
                R.cinitclone();
                return;
            case 95:
                Unit.cinitclone();
                return;
            case 96:
                CollisionUtil.cinitclone();
                return;
            case 97:
                Config.cinitclone();
                return;
            case 98:
                LoginScreen.cinitclone();
                return;
            case 99:
                Modifier.cinitclone();
                return;
            case 100:
                StageData.cinitclone();
                return;
            case 101:
                MainCanvas.cinitclone();
                return;
            case 102:
                ImageStrips.cinitclone();
                return;
            case 103:
                Slaughter.cinitclone();
                return;
            case 104:
                BurstSender.cinitclone();
                return;
            case 105:
                InventoryPanel.cinitclone();
                return;
            case 106:
                ScreenUpdater.cinitclone();
                return;
            case 107:
                FormattedValue.cinitclone();
                return;
            case 108:
                AppUtil.cinitclone();
                return;
            case 109:
                PacketQueue.cinitclone();
                return;
            case 110:
                EffectGroup.cinitclone();
                return;
            case 111:
                Drop.cinitclone();
                return;
            case 112:
                ColorPicker.cinitclone();
                return;
            case 113:
                Missile.cinitclone();
                return;
            case 114:
                ProgressBar.cinitclone();
                return;
            // Effect's own id. Rerunning its setup discards all cached frame data and images, so
            // every live effect requests them again on its next update.
            case 115:
                Effect.cinitclone();
                return;
            case 116:
                SelectionList.cinitclone();
                return;
            case 117:
                NamedShorts.cinitclone();
                return;
            case 118:
                Missile2.cinitclone();
                return;
            case 119:
                Particle.cinitclone();
                return;
            case 120:
                Enemy.cinitclone();
                return;
            case 121:
                Rule.cinitclone();
                return;
            case 122:
                EffectInfo.cinitclone();
                return;
            case 123:
                PaletteTable.cinitclone();
                return;
            case 124:
                Retaliate.cinitclone();
                return;
            // The highest id handled. GameMidlet.mode decides whether Effect also saves image
            // bytes locally.
            case 125:
                GameMidlet.cinitclone();
                return;
        }
    }

    /**
     * Releases the static state of the class with id i through its clears. For Effect this nulls
     * every cache and table, so its cinitclone must run again before any effect is spawned or
     * drawn.
     */
    public final void clears(int i) {
        switch (i) {
            case 0:
                TextInputListener.clears();
                return;
            case 1:
                AutoAttack.clears();
                return;
            case 2:
                ChatPanel.clears();
                return;
            case 3:
                FlashTask.clears();
                return;
            case 4:
                MessagePopup.clears();
                return;
            case 5:
                ScriptLoader.clears();
                return;
            case 6:
                DungeonTask.clears();
                return;
            case 7:
                ScrollState.clears();
                return;
            case 8:
                DialogQueue.clears();
                return;
            case 9:
                ClanScreen.clears();
                return;
            case 10:
                Action.clears();
                return;
            case 11:
                Character.clears();
                return;
            case 12:
                DialogBubble.clears();
                return;
            case 13:
                CharacterCreateScreen.clears();
                return;
            case 14:
                SpriteRenderer.clears();
                return;
            case 15:
                HudLayer.clears();
                return;
            case 16:
                Position.clears();
                return;
            case 17:
                AutoMissionTask.clears();
                return;
            case 18:
                ChatLog.clears();
                return;
            case 19:
                Swarm.clears();
                return;
            case 20:
                SkillEffect.clears();
                return;
            case 21:
                MemoryCleanupTask.clears();
                return;
            case 22:
                QuestLog.clears();
                return;
            case 23:
                Settings.clears();
                return;
            case 24:
                ItemTemplate.clears();
                return;
            case 25:
                ChoiceMenu.clears();
                return;
            case 26:
                PeriodicSender.clears();
                return;
            case 27:
                TradeScreen.clears();
                return;
            case 28:
                ShopScreen.clears();
                return;
            case 29:
                ConnectTask.clears();
                return;
            case 30:
                Prefs.clears();
                return;
            case 31:
                AnimationEffect.clears();
                return;
            case 32:
                BankScreen.clears();
                return;
            case 33:
                SyncGate.clears();
                return;
            case 34:
                Tile.clears();
                return;
            case 35:
                Painter.clears();
                return;
            case 36:
                FallingObjectLayer.clears();
                return;
            case 37:
                NotificationToggle.clears();
                return;
            case 38:
                ScaledGraphics.clears();
                return;
            case 39:
                LeadKidTask.clears();
                return;
            case 40:
                TouchController.clears();
                return;
            case 41:
                UnitNotifier.clears();
                return;
            case 42:
                PersistentStringList.clears();
                return;
            case 43:
                Images.clears();
                return;
            case 44:
                SwarmEffect.clears();
                return;
            case 45:
                EffectFrame.clears();
                return;
            case 46:
                Waypoint.clears();
                return;
            case 47:
                FlickScroller.clears();
                return;
            case 48:
                AutoMoveTask.clears();
                return;
            case 49:
                ObjectData.clears();
                return;
            case 50:
                SoundBank.clears();
                return;
            case 51:
                RepeatSender.clears();
                return;
            case 52:
                TimedSprite.clears();
                return;
            case 53:
                CombatLog.clears();
                return;
            case 54:
                PacketSender.clears();
                return;
            case 55:
                ResourceEntry.clears();
                return;
            case 56:
                GameScreen.clears();
                return;
            case 57:
                StatusBar.clears();
                return;
            case 58:
                SpriteState.clears();
                return;
            case 59:
                ServerLink.clears();
                return;
            case 60:
                InfoPanel.clears();
                return;
            case 61:
                LanguageMenu.clears();
                return;
            case 62:
                Assets.clears();
                return;
            case 63:
                Skeleton.clears();
                return;
            case 64:
                TaskQueue.clears();
                return;
            case 65:
                MessageTicker.clears();
                return;
            case 66:
                ImageCache.clears();
                return;
            case 67:
                ImageDecoder.clears();
                return;
            case 68:
                SpriteMover.clears();
                return;
            case 69:
                World.clears();
                return;
            case 70:
                SoundPlayer.clears();
                return;
            case 71:
                MapScreen.clears();
                return;
            case 72:
                Screen.clears();
                return;
            case 73:
                ItemRegistry.clears();
                return;
            case 74:
                TextPanel.clears();
                return;
            case 75:
                CountedSender.clears();
                return;
            case 76:
                SocketClient.clears();
                return;
            case 77:
                TextEntry.clears();
                return;
            case 78:
                FriendList.clears();
                return;
            case 79:
                RankTable.clears();
                return;
            case 80:
                ReadLoop.clears();
                return;
            case 81:
                Button.clears();
                return;
            case 82:
                Unit2.clears();
                return;
            case 83:
                Menu.clears();
                return;
            case 84:
                TooltipLayer.clears();
                return;
            case 85:
                AvatarPanel.clears();
                return;
            case 86:
                ButtonRow.clears();
                return;
            case 87:
                HitPigTask.clears();
                return;
            case 88:
                Ticker.clears();
                return;
            case 89:
                DialogLine.clears();
                return;
            case 90:
                TrigUtils.clears();
                return;
            case 91:
                WorldMapScreen.clears();
                return;
            case 92:
                LevelSelectScreen.clears();
                return;
            case 93:
                TutorialScreen.clears();
                return;
            case 94:
                R.clears();
                return;
            case 95:
                Unit.clears();
                return;
            case 96:
                CollisionUtil.clears();
                return;
            case 97:
                Config.clears();
                return;
            case 98:
                LoginScreen.clears();
                return;
            case 99:
                Modifier.clears();
                return;
            case 100:
                StageData.clears();
                return;
            case 101:
                MainCanvas.clears();
                return;
            case 102:
                ImageStrips.clears();
                return;
            case 103:
                Slaughter.clears();
                return;
            case 104:
                BurstSender.clears();
                return;
            case 105:
                InventoryPanel.clears();
                return;
            case 106:
                ScreenUpdater.clears();
                return;
            case 107:
                FormattedValue.clears();
                return;
            case 108:
                AppUtil.clears();
                return;
            case 109:
                PacketQueue.clears();
                return;
            case 110:
                EffectGroup.clears();
                return;
            case 111:
                Drop.clears();
                return;
            case 112:
                ColorPicker.clears();
                return;
            case 113:
                Missile.clears();
                return;
            case 114:
                ProgressBar.clears();
                return;
            // After Effect.clears, a call to Effect.update only prints an error and the purge
            // methods return quietly, since each catches the resulting exception.
            case 115:
                Effect.clears();
                return;
            case 116:
                SelectionList.clears();
                return;
            case 117:
                NamedShorts.clears();
                return;
            case 118:
                Missile2.clears();
                return;
            case 119:
                Particle.clears();
                return;
            case 120:
                Enemy.clears();
                return;
            case 121:
                Rule.clears();
                return;
            case 122:
                EffectInfo.clears();
                return;
            case 123:
                PaletteTable.clears();
                return;
            case 124:
                Retaliate.clears();
                return;
            // The last id; any value outside 0..125 falls out of the switch with nothing released.
            case 125:
                GameMidlet.clears();
                return;
        }
    }

    public Static() {
        super(staticvector);
    }
}
